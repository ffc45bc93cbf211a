#!/bin/sh
# Unpacks the AARs that Maven resolved (dependency:build-classpath lists) onto the class path and
# compiles src/main/res with their res through Debian's aapt into target/app.ap_, which Robolectric
# reads (test_config.properties). aapt's copy of the app R is dropped: the first commit's R.java is
# the app's R, and res/values/public.xml pins its ids.
set -e
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aar" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/generated-sources/r" "$T/classes" "$T/test-classes/com/android/tools"
RES=""
PKGS=""

unpack() { # $1: list of AAR paths, $2: where their classes go, $3: "res" to compile their res
  for aar in $(tr ':' ' ' < "$1"); do
    d="$T/aar/$(basename "$aar" .aar)"
    [ -d "$d" ] && continue
    mkdir -p "$d"
    unzip -qo "$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
    done
    [ "$3" = res ] && [ -d "$d/res" ] || continue
    # aapt2-only syntax that aapt 1 rejects, and android: attrs newer than the API-29 framework-res.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -e '/<attr name="android:lStar"\/>/d' \
      -e 's/<id name="\([^"]*\)"[^/]*\/>/<item type="id" name="\1"\/>/g' {} +
    RES="$RES -S $d/res"
    if [ -s "$d/R.txt" ]; then
      PKGS="$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
    fi
  done
}
unpack "$T/aars-runtime.txt" "$T/classes" res
unpack "$T/aars-test.txt" "$T/test-classes"

ASSETS=""
[ -d src/main/assets ] && ASSETS="-A src/main/assets"
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
  -S src/main/res $RES -I "$FW" $ASSETS -J "$T/generated-sources/r" \
  --extra-packages "${PKGS#:}" -F "$T/app.ap_"
rm -rf "$T/generated-sources/r/com/chat/aitiming"

P=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$P/src/main/AndroidManifest.xml
android_resource_apk=$P/$T/app.ap_
android_custom_package=com.chat.aitiming
PROPS
