#!/usr/bin/env bash
# Unpacks each AAR's classes and runs Debian's aapt to write R for the app and every AAR package.
# Outputs are replaced by rename, and only when changed, so that builds sharing target/ don't read half-written files.
set -euo pipefail
base=$1; target=$2
mkdir -p "$target/classes" "$target/test-classes" "$target/aar-x" "$target/generated-sources/r"
unpack() { # aar, classes dir
  local name dir; name=$(basename "$1" .aar); dir="$target/aar-x/$name"
  if [ ! -d "$dir" ]; then mkdir -p "$dir.tmp$$"; unzip -q -o "$1" -d "$dir.tmp$$"; mv -T "$dir.tmp$$" "$dir" 2>/dev/null || rm -rf "$dir.tmp$$"; fi
  if [ -f "$dir/classes.jar" ] && [ ! -f "$2/.aar-$name" ]; then unzip -q -o "$dir/classes.jar" -d "$2"; touch "$2/.aar-$name"; fi
}
res=(); pkgs=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$target/aar-x/$name"
  unpack "$aar" "$target/classes"
  # AndroidX resources are the support library's under the same names: classes and R only
  [ -d "$dir/res" ] && [[ $name != androidx.* ]] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
for aar in "$target"/aar-test/*.aar; do
  [ -f "$target/aar/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets=""; [ -d "$base/src/main/assets" ] && assets="-A $base/src/main/assets"
tmp=$(mktemp -d "$target/aapt.XXXXXX"); trap 'rm -rf "$tmp"' EXIT; mkdir -p "$tmp/r"
aapt package -f -m --auto-add-overlay -J "$tmp/r" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk $assets \
  --extra-packages "$extra" -F "$tmp/resources.ap_"
(cd "$tmp/r" && find . -name R.java) | while read -r f; do
  out="$target/generated-sources/r/$f"
  if ! cmp -s "$tmp/r/$f" "$out"; then mkdir -p "$(dirname "$out")"; mv -f "$tmp/r/$f" "$out"; fi
done
mv -f "$tmp/resources.ap_" "$target/resources.ap_"
