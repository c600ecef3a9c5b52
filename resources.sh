#!/usr/bin/env bash
# The Android build's resource step: unpacks the AARs that Maven copied to target/aar, puts their
# classes on the class paths, compiles all resources with aapt and tells Robolectric where they are.
set -euo pipefail
root=$(pwd)
cd target
rm -rf aar-x gen
mkdir -p aar-x gen classes test-classes/com/android/tools
res=()
pkgs=()
for aar in aar/*.aar; do
    dir=aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    out=classes
    # Robolectric's own AARs go to the tests
    case $aar in *monitor* | *espresso*) out=test-classes ;; esac
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$out" -x "META-INF/*" 2>/dev/null || true
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
    -J gen -F resources.ap_ -A "$root/src/main/assets"
cat > test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.drabenor.tulip
END
