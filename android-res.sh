#!/usr/bin/env bash
# Build step (called by the pom at initialize): unpacks each AAR's classes into target/classes and
# makes R for the app and every AAR package with Debian's aapt; Robolectric reads resources.ap_.
# The app's font (R.string.font_path) is a copy of the machine's DejaVu Sans, put in the assets here.
set -e
T=${1:-target}
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools $T/assets/fonts
cp /usr/share/fonts/truetype/dejavu/DejaVuSans.ttf $T/assets/fonts/
RES="-S src/main/res"
PKGS=no.dravanor.loyaltyapp.components.identity
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  rm -rf "$d"; unzip -qo "$a" -d "$d"
  unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d $T/classes -x 'META-INF/*'; fi
  done
  if [ -d "$d/res" ]; then RES="$RES -S $d/res"; fi
  PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk $RES -A $T/assets \
  --extra-packages "$PKGS" -J $T/generated-sources/r -F $T/resources.ap_
echo "android_resource_apk=$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
