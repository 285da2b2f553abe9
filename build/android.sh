#!/usr/bin/env bash
# Puts the AARs' classes on the class paths and makes R and the resource apk with Debian's aapt.
# Called by the Maven build (generate-sources) with the build directory as its argument.
set -euo pipefail
BD=$1
ROOT=$(cd "$(dirname "$0")/.." && pwd)
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
X=$BD/aar/x
mkdir -p "$BD/classes" "$BD/test-classes" "$BD/generated-sources/r" "$X"

# The stand-in native libraries that MSBApplication and Umeng's asms load (stubs/native), for this machine.
mkdir -p "$BD/native"
for c in "$ROOT"/stubs/native/*.c; do gcc -shared -fPIC -o "$BD/native/lib$(basename "$c" .c).so" "$c"; done

# Unzips an AAR and its jars into a classes directory, once per AAR.
unpack() {
  local aar=$1 classes=$2 dir
  dir=$X/$(basename "$aar" .aar)
  if [ ! -e "$dir/.unpacked" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    # The SmartRefreshLayout AARs are made for the support library: jetified, as Gradle does.
    case $(basename "$aar") in refresh-*)
      java -cp "$JETIFIER_CP" "$ROOT/build/Jetify.java" "$aar" "$dir.aar" >&2; aar=$dir.aar ;;
    esac
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qqo "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
    done
    # aapt v1 reads no <id name=".."/> tag.
    if [ -d "$dir/res" ]; then
      { grep -rlZ '<id name=' "$dir/res" || true; } | xargs -0r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
    fi
    touch "$dir/.unpacked"
  fi
  echo "$dir"
}

RES=()
PKGS=()
for aar in "$BD"/aar/main/*.aar; do
  dir=$(unpack "$aar" "$BD/classes")
  case $(basename "$aar") in support-*) continue ;; esac   # android.support classes only, for ARouter
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    RES+=(-S "$dir/res")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && { [ -d "$dir/res" ] || [ -s "$dir/R.txt" ]; }; then PKGS+=("$pkg"); fi
done
for aar in "$BD"/aar/test/*.aar; do
  [ -e "$aar" ] && unpack "$aar" "$BD/test-classes" >/dev/null
done

EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d "$ROOT/src/main/assets" ] && ASSETS=(-A "$ROOT/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${RES[@]}" \
  "${ASSETS[@]}" -I "$FRAMEWORK" \
  -J "$BD/generated-sources/r" \
  --extra-packages "$EXTRA" \
  -F "$BD/app.apk"

# Robolectric finds the app's resources and manifest through this file on the test class path.
mkdir -p "$BD/test-classes/com/android/tools"
cat > "$BD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$BD/app.apk
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.garsavio.mingshibang
PROPS
