#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R (and Robolectric's resource APK) with Debian's aapt.
# usage: aapt.sh BASEDIR TARGET FRAMEWORK_RES_APK
set -euo pipefail
base=$1; target=$2; framework=$3
mkdir -p "$target/classes" "$target/test-classes" "$target/aar/res" "$target/generated-sources/r"
unpack() { # aar dir, classes dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aar/x/$name"
    if [ ! -d "$dir" ]; then
      mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    fi
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && (cd "$2" && jar xf "$jar" && rm -rf META-INF/MANIFEST.MF)
    done
    echo "$dir"
  done
}
main=$(unpack "$target/aar/main" "$target/classes")
for aar in "$target/aar/test"/*.aar; do
  [ -e "$target/aar/main/$(basename "$aar")" ] || { mkdir -p "$target/aar/testonly"; cp "$aar" "$target/aar/testonly/"; }
done
unpack "$target/aar/testonly" "$target/test-classes" >/dev/null
res_args=(-S "$base/src/main/res"); packages=()
for dir in $main; do
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res=$target/aar/res/$(basename "$dir")
    if [ ! -d "$res" ]; then
      cp -r "$dir/res" "$res"
      # forms that aapt v1 does not read
      find "$res" -name '*.xml' -exec sed -i -E \
        -e 's/<id name="([^"]*)"\/>/<item type="id" name="\1"\/>/g' \
        -e 's/<attr format="dimension" name="android:(translation[XYZ])"\/>/<attr name="android:\1"\/>/g' {} +
    fi
    res_args+=(-S "$res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "com.galrafen.yun:com.aliyun.aiot.lv.netdetect:${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
