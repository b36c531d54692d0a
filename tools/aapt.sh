#!/usr/bin/env bash
# Turns src/main/res (+ every AAR's res, rewritten for Debian's aapt v1) into R classes and the resource
# package that Robolectric loads, and writes Robolectric's test_config.properties.
# Usage: aapt.sh <repo root> <app target dir> <android-libs target dir>
set -euo pipefail
root=$1; target=$2; libs=$3
fw=/usr/share/android-framework-res/framework-res.apk
work=$target/aapt; gen=$target/generated-sources/aapt
rm -rf "$work" "$gen"; mkdir -p "$work/res" "$gen" "$target/test-classes/com/android/tools"

# Framework resources newer than API 29 that AAR res refers to, at their real ids, in a package with id 0x01.
aapt package -f -x -M "$root/tools/android-stub/AndroidManifest.xml" -S "$root/tools/android-stub/res" -F "$work/android-stub.apk"

# Packages whose R is committed (their R would be a duplicate class) get none generated.
pkgs=(cn.pk.mylibrary io.agora.api.example com.zaaach.citypicker)
args=()
for aar in "$libs"/aars/*/; do
  name=$(basename "$aar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  case $pkg in androidx.lifecycle.runtime|com.pk.im|androidx.test*) continue;; esac
  [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] || continue
  out=$work/res/$name
  cp -r "$aar/res" "$out"
  # aapt2-only forms that aapt v1 rejects
  find "$out" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g' {} +
  find "$out" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#="@id/#="@+id/#g' {} +
  args+=(-S "$out")
  pkgs+=("$pkg")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
if ! aapt package -f -m --auto-add-overlay --no-version-vectors -M "$root/src/main/AndroidManifest.xml" \
    -I "$fw" -I "$work/android-stub.apk" -S "$root/src/main/res" "${args[@]}" "${assets[@]}" \
    --extra-packages "$extra" -J "$gen" -F "$target/resources.ap_" > "$work/aapt.log" 2>&1; then
  grep -v 'ResourceType\|^\s*$' "$work/aapt.log" | head -100 >&2
  exit 1
fi
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.zalvalio.cheers
PROPS
