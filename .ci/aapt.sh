#!/usr/bin/env bash
# Unpacks the AARs Maven copied (classes onto the class path, res for aapt) and makes R and the resource apk.
set -euo pipefail
target="$1"
base=$(cd "$(dirname "$0")/.." && pwd)
ex="$target/aar-exploded"
mkdir -p "$ex" "$target/classes" "$target/test-classes" "$target/generated-sources/r"
packages="com.bratetra.basecomponet:com.bratetra.fmmodule"
res=()
for kind in main test; do
  [ -d "$target/aars/$kind" ] || continue
  if [ "$kind" = main ]; then out="$target/classes"; else out="$target/test-classes"; fi
  for aar in "$target/aars/$kind"/*.aar; do
    name=$(basename "$aar" .aar)
    if [ "$kind" = test ] && [ -f "$target/aars/main/$name.aar" ]; then continue; fi
    dir="$ex/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$out" || [ $? -eq 11 ]; }
    done
    if [ "$kind" = main ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        packages="$packages:$pkg"
      fi
    fi
  done
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S "$base/src/main/res" "${res[@]}" \
  -A "$base/src/main/assets" \
  -J "$target/generated-sources/r" \
  --extra-packages "$packages" \
  -F "$target/resources.ap_"
