#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each aar's classes on the class path,
# makes R for the app and every library package with resources, and the resource apk that
# Robolectric reads (see com/android/tools/test_config.properties).
# Usage: prepare.sh <build dir> <project dir>
set -euo pipefail
out=$1; base=$2
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r" "$out/aar-x"
unpack() { # aar, classes dir
  local name; name=$(basename "$1" .aar); local dir="$out/aar-x/$name"
  rm -rf "$dir"; mkdir -p "$dir"; unzip -qo "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
}
res=(); pkgs=()
for aar in "$out"/aars/*.aar; do unpack "$aar" "$out/classes"; done
for aar in "$out"/aars-test/*.aar; do [ -f "$aar" ] && unpack "$aar" "$out/test-classes"; done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  --extra-packages "$extra" -J "$out/generated-sources/r" \
  -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.apk"
mkdir -p "$out/assets"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$out/assets
android_resource_apk=$out/resources.apk
android_custom_package=com.spark.words
PROPS
