#!/usr/bin/env bash
# Unpacks every AAR copied to TARGET/aar-files: its classes go to TARGET/classes (the class path the app
# compiles and tests against), its res and manifest to TARGET/aar/NAME for aapt (build/aapt.sh).
# Debian's aapt reads aapt1 syntax only, so two aapt2-only forms in the AARs' values are rewritten.
set -euo pipefail
target=$1
command -v unzip >/dev/null || { echo "unzip is missing: apt-get install -y unzip" >&2; exit 1; }
mkdir -p "$target/classes" "$target/aar"
: > "$target/aar/packages.txt"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class'
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # R1: <id name="x"/> -> <item type="id" name="x"/>; R2: no format on android: attrs inside styleables
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"[[:space:]]*/>#<attr name="\1"/>#g' {} +
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    echo "$name $pkg" >> "$target/aar/packages.txt"
  fi
done
