#!/usr/bin/env bash
# Puts the AARs' classes on the class path and makes R (com.ml.yunmonitord and each AAR's package) and
# Robolectric's resource APK with Debian's aapt, for the support-library program.
# usage: aapt.sh BASEDIR TARGET FRAMEWORK_RES_APK
set -euo pipefail
base=$1; target=$2; framework=$3
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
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
    # the support library's values link against framework-res.apk (API 29) as they come: no rewrites
    res_args+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
