#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that copy-dependencies left in target/aar-main and
# target/aar-test, puts each classes.jar's classes on the class paths (target/classes, or
# target/test-classes for the test AARs), links src/main/res and every AAR's res with Debian's aapt
# into R classes (target/generated-sources/r) and a resource APK, and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
res=() pkgs=()
for d in main test; do
    out=$t/classes; [ $d = test ] && out=$t/test-classes
    mkdir -p "$out"
    for a in "$t"/aar-$d/*.aar; do
        [ -e "$a" ] || continue
        x=${a%.aar}
        rm -rf "$x"; unzip -q -o "$a" -d "$x"
        [ -f "$x/classes.jar" ] && unzip -q -o "$x/classes.jar" -d "$out"
        if [ $d = main ] && [ -d "$x/res" ]; then
            res+=(-S "$x/res")
            pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)")
        fi
    done
done
mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J "$t/generated-sources/r" -F "$t/resources.ap_"
# Robolectric reads these keys from the test class path
mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.example.ma_android
END
