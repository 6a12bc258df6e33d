#!/bin/bash
# The Android part of the build. Maven puts no AAR on a class path, so each AAR that Maven copied to
# target/aar is unpacked: its classes.jar into target/classes, its res/ to aapt. Debian's aapt then
# compiles src/main/res with the libraries' res, writes R for the app and every library package and
# the resource table, and test_config.properties tells Robolectric where they are.
set -euo pipefail
base=$1 target=$2 framework=$3
gen=$target/generated-sources/r aar=$target/aar
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
args=() pkgs=()
for f in "$aar"/*.aar; do
  d=${f%.aar}
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && unzip -q -o "$f" classes.jar 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -x 'META-INF/*' -d "$target/classes"
    # aapt 1 reads <id name=".."/> only in the <item type="id"> form
    [ -d "$d/res" ] && find "$d/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
  fi
  if [ -d "$d/res" ]; then
    args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
# AARs that only the tests use (Robolectric's androidx.test): classes onto the test class path
for f in "$aar"-test/*.aar; do
  [ -e "$f" ] && [ ! -e "$aar/$(basename "$f")" ] && unzip -q -o -p "$f" classes.jar > "$target/test-lib.jar" \
    && unzip -q -o "$target/test-lib.jar" -x 'META-INF/*' -d "$target/test-classes" && rm "$target/test-lib.jar"
done
# the app's assets, with the pages' libraries that the build copies beside them (not committed)
assetdir=$target/assets
rm -rf "$assetdir" && mkdir -p "$assetdir" && cp -r "$base/src/main/assets/." "$assetdir"
# richeditor-android's editor script and styles, beside the app's editor.html; pdf.js beside web/viewer.html
unzip -q -o -j "$target"/pages/richeditor-android-*.aar assets/rich_editor.js assets/normalize.css assets/style.css -d "$assetdir/rich_editor"
cp /usr/share/javascript/pdf/build/pdf.js /usr/share/javascript/pdf/build/pdf.worker.js "$assetdir/web/"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" -A "$assetdir" -I "$framework" -J "$gen" \
  -F "$target/resources.ap_" --extra-packages "$extra"
# aapt 1 needs attr at type 0x01, but the code holds anim ids as 0x7f01....: public.xml pins attr to
# 0x01 and anim to 0x04, and the two are swapped back here
python3 "$base/tools/swap_types.py" "$target/resources.ap_" "$gen"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assetdir
android_custom_package=com.belmevex.mytest
PROPS
