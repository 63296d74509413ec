#!/usr/bin/env bash
# Unpacks the AAR/apklib dependencies that Maven copied into target/libs and makes R with Debian's aapt.
#   $1 = target directory, $2 = framework-res.apk
set -euo pipefail
target=$1; framework=$2
base=$(cd "$target/.." && pwd)
res_args=(-S "$base/src/main/res"); packages=()
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r"
unpack() { # archive, folder, classes destination
  rm -rf "$2"; mkdir -p "$2"; unzip -qo "$1" -d "$2"
  for jar in "$2"/classes.jar "$2"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$3"
  done
  return 0
}
for lib in $(ls "$target"/libs/main/*.aar "$target"/libs/main/*.apklib 2>/dev/null | sort); do
  dir=${lib%.*}
  unpack "$lib" "$dir" "$target/classes"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for lib in "$target"/libs/test/*.aar; do
  [ -f "$lib" ] && unpack "$lib" "${lib%.*}" "$target/test-classes"
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
