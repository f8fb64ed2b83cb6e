#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aar, puts their
# classes on the class paths, makes R and the resource apk (with assets/) with Debian's aapt, and
# points Robolectric at that apk.
set -e
t=$PWD/target
rm -rf "$t/aars" "$t/generated-sources/r"
mkdir -p "$t/aars" "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
res=(-S src/main/res)
pkgs=
for a in "$t"/aar/*.aar; do
    d=$t/aars/$(basename "$a" .aar)
    unzip -qqo "$a" -d "$d"
    case $d in
        */monitor-*|*/espresso-*) unzip -qqo "$d/classes.jar" -d "$t/test-classes" -x 'META-INF/*'; continue ;;
    esac
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$t/classes" -x 'META-INF/*'
    pkgs=${pkgs:+$pkgs:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -d "$d/res" ]; then
        # Debian's aapt reads these only in this form.
        find "$d/res" -name '*.xml' -exec sed -i -E \
            -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
            -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' {} +
        res+=(-S "$d/res")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages "$pkgs" -F "$t/resources.apk"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.iyiab.odniu.upja\n' \
    "$t/resources.apk" "$PWD/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
