#!/usr/bin/env bash
# Links the app's res with every AAR's res (unpacked by build/unpack-aars.sh) using Debian's aapt, writes the
# R classes to APP_TARGET/generated-sources/r and Robolectric's test_config.properties for binary resources.
set -euo pipefail
app_target=$1 libs_target=$2 src=$3
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
framework=/usr/share/android-framework-res/framework-res.apk
[ -f "$framework" ] || { echo "$framework is missing: apt-get install -y android-framework-res" >&2; exit 1; }
args=() pkgs="io.torravex.auth:moka.land.base:moka.land.imagehelper:moka.moka.dialog"
while read -r name pkg; do
  args+=(-S "$libs_target/aar/$name/res"); pkgs="$pkgs:$pkg"
done < "$libs_target/aar/packages.txt"
mkdir -p "$app_target/generated-sources/r" "$app_target/aapt" "$src/main/assets"
aapt package -f -m --auto-add-overlay --non-constant-id -M "$src/main/AndroidManifest.xml" \
  -S "$src/main/res" "${args[@]}" -A "$src/main/assets" -I "$framework" \
  -J "$app_target/generated-sources/r" --extra-packages "$pkgs" -F "$app_target/aapt/resources.ap_"
cfg="$app_target/generated-test-resources/robolectric/com/android/tools"
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<EOT
android_resource_apk=$app_target/aapt/resources.ap_
android_merged_manifest=$src/main/AndroidManifest.xml
android_merged_assets=$src/main/assets
android_custom_package=io.torravex.pomodoro
EOT
