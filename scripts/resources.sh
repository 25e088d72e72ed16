#!/usr/bin/env bash
# Compiles src/main/res with every AAR's res/ into the resource APK that Robolectric reads, and writes R.java for
# the app and for each library package (Debian's aapt, linked against Debian's framework-res.apk).
set -euo pipefail
target=$1
top=$(cd "$(dirname "$0")/.." && pwd)
framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
gen=$target/generated-sources/r
# Each AAR is unpacked once into target/aars/<name>/; its classes go to target/classes for every compiler and for tests.
for f in "$target"/aar-files/*.aar; do
  d=$target/aars/$(basename "$f" .aar)
  if [ ! -d "$d" ]; then
    # Libraries built on android.support.* are rewritten to androidx first (scripts/Jetify.java).
    case $(basename "$f") in material-calendarview-1.4.3.aar|library-3.4.0.aar|library-2.4.1.1.aar)
      java -cp "$target/jetifier/*" "$top/scripts/Jetify.java" "$f" "$target/jetified.aar" && f=$target/jetified.aar;;
    esac
    mkdir -p "$d" && unzip -q -o "$f" -d "$d"
    # aapt 1 knows neither <id> tags nor formats on android: attributes, which newer AARs write.
    find "$d" -path '*/res/values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
      -e 's/<attr format="[a-z|]*" name="android:/<attr name="android:/g' {} +
  fi
done
if [ ! -f "$target/classes/.aar-classes" ]; then
  for j in "$target"/aars/*/classes.jar "$target"/aars/*/libs/*.jar; do [ ! -f "$j" ] || unzip -q -o "$j" -d "$target/classes"; done
  touch "$target/classes/.aar-classes"
fi
rm -rf "$gen"; mkdir -p "$gen" "$target/test-classes/com/android/tools"
args=(); pkgs=(it.melvaro)
for aar in "$target"/aars/*/; do
  [ -d "$aar/res" ] && args+=(-S "$aar/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" -S "$top/src/main/res" "${args[@]}" \
  -I "$framework" -J "$gen" --extra-packages "$extra" -F "$target/resources.apk"
# BuildConfig, as the Android build writes it: this is the debug build of the moonshotprod flavour.
cat > "$gen/it/melvaro/moonshotprod/BuildConfig.java" <<JAVA
package it.melvaro.moonshotprod;

public final class BuildConfig {
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "moonshotprod";
}
JAVA
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.apk
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=it.melvaro.moonshotprod
PROPS
# The application component keeps only the inject overloads whose classes are built (scripts/component.py).
python3 "$top/scripts/component.py" "$target/src-main"
