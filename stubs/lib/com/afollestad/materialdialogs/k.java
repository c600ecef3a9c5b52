// Stand-in for the dialog builder: hands on to material-dialogs' MaterialDialog.Builder.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;

public class k extends MaterialDialog.Builder {
    public k(Context context) {
        super(context);
    }

    public k a(String title) {
        title(title);
        return this;
    }

    public k a(int title) {
        title(title);
        return this;
    }

    public k a(String[] items) {
        items((CharSequence[]) items);
        return this;
    }

    public k a(int selectedIndex, MaterialDialog.ListCallbackSingleChoice callback) {
        itemsCallbackSingleChoice(selectedIndex, callback);
        return this;
    }

    public k a(DialogInterface.OnDismissListener listener) {
        dismissListener(listener);
        return this;
    }

    public k a(MaterialDialog.ButtonCallback callback) {
        callback(callback);
        return this;
    }

    public k b(int content) {
        content(content);
        return this;
    }

    public k c(int positive) {
        positiveText(positive);
        return this;
    }

    public k d(int negative) {
        negativeText(negative);
        return this;
    }

    public k e() {
        cancelable(false);
        return this;
    }

    public k f(int theme) {
        theme(theme == ae.b ? Theme.DARK : Theme.LIGHT);
        return this;
    }

    public MaterialDialog h() {
        return build();
    }
}
