#!/usr/bin/env bash
# Unpacks each AAR's classes and runs Debian's aapt to write R for the app and every AAR package.
set -euo pipefail
base=$1; target=$2
mkdir -p "$target/classes" "$target/test-classes" "$target/aar-x" "$target/generated-sources/r"
res=(); pkgs=()
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$target/aar-x/$name"
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  # AndroidX resources are the support library's under the same names: classes and R only
  [ -d "$dir/res" ] && [[ $name != androidx.* ]] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
for aar in "$target"/aar-test/*.aar; do
  name=$(basename "$aar" .aar)
  [ -f "$target/aar/$name.aar" ] && continue
  dir="$target/aar-x/$name"
  if [ ! -d "$dir" ]; then mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"; fi
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/test-classes"
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$target/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -F "$target/resources.ap_"
