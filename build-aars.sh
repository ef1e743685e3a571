#!/bin/bash
# Unpacks the AAR dependencies: classes into target/classes (test-only ones into target/test-classes),
# resources compiled with aapt into target/resources.ap_ and an R.java for every library package.
set -e
T=${1:-target}
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
pkgs=(); res=()
for f in $T/aar-test-files/*.aar; do
  name=$(basename "$f" .aar); d=$T/aar/$name
  [ -d "$d" ] || { mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
  out=$T/classes; [ -f "$T/aar-files/$name.aar" ] || out=$T/test-classes
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d $out; fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && pkgs+=("$pkg")
  if [ -d "$d/res" ]; then
    # Debian's aapt knows <item type="id"> but not the shorter <id> tag that newer AARs use, and its
    # framework-res (API 29) lacks android:lStar (API 31).
    sed -i -e 's#<id name=\("[^"]*"\)\s*/>#<item type="id" name=\1/>#g' -e '/<attr name="android:lStar"\/>/d' "$d"/res/values*/*.xml 2>/dev/null || true
    res+=(-S "$d/res")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
# The sources hold their own R classes with fixed ids (pinned by <public> in src/main/res/values).
rm -f $T/generated-sources/r/cn/telrovan/mobile/R.java
