#!/usr/bin/env bash
# Unzips every AAR that android-libs copied (target/aar-files) into target/aars/<name>/, jetifying first the
# ones whose classes still use the old support library. Usage: unpack-aars.sh <target dir> <jetifier class path>
set -euo pipefail
target=$1; jcp=$2
here=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/aars" "$target/jetified"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  out="$target/aars/$name"
  [ -d "$out" ] && [ "$out" -nt "$aar" ] && continue
  src=$aar
  if [[ $name != androidx.* ]] && unzip -p "$aar" classes.jar > "$target/jetified/$name.classes.jar" 2>/dev/null \
     && unzip -p "$target/jetified/$name.classes.jar" '*.class' | grep -caE 'android/support/(v4/(view|widget|app|content)|v7|design|annotation)/' >/dev/null; then
    java -cp "$jcp" "$here/Jetify.java" "$aar" "$target/jetified/$name.aar"
    src="$target/jetified/$name.aar"
  fi
  rm -rf "$out"; mkdir -p "$out"
  unzip -q -o "$src" -d "$out"
done
