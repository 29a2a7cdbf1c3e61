#!/usr/bin/env bash
# exec-maven-plugin, generate-sources: aapt-res.sh <target dir> <test class path>
# Compiles src/main/res + the res/ of every AAR on the class path (a jar with a sibling .aar)
# with Debian's aapt into target/generated-sources/r (R for the app and for each AAR package,
# same ids) and target/resources.ap_ (what Robolectric loads).
set -euo pipefail
T=$1; CP=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null && [ -f "$FW" ] ||
  { echo "needs: apt-get install -y aapt android-framework-res" >&2; exit 1; }
O=$T/android-res; R=$T/generated-sources/r
rm -rf "$O" "$R"; mkdir -p "$O/aars" "$O/assets" "$R"
pkg_of() { tr '\n' ' ' <"$1" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p'; }

# aapt1 always makes attr the first type (0x7f01). Where public.xml gives that type byte to another
# type (this app's anim) and attr another byte, aapt compiles a copy of res/ with the two bytes
# swapped in public.xml, and tools/ResTypeSwap.java swaps them back in the output (ids as given).
pub=src/main/res/values/public.xml
t1=$(sed -n 's/.*type="\([a-z]*\)".*id="0x7f01[0-9a-f]\{4\}".*/\1/p' "$pub" | sort -u)
ta=$(sed -n 's/.*type="attr".*id="0x7f\([0-9a-f]\{2\}\)[0-9a-f]\{4\}".*/\1/p' "$pub" | sort -u)
swap=
if [ -n "$t1" ] && [ "$t1" != attr ]; then
  [ "$(echo "$ta" | wc -w)" = 1 ] || { echo "aapt-res: $t1 has type byte 01 and attr has no one type byte" >&2; exit 1; }
  swap=$ta
  mkdir -p "$O/app-res"; cp -r src/main/res/. "$O/app-res/"
  sed -i -E "s/id=\"0x7f01/id=\"0x7fXX/; s/id=\"0x7f$swap/id=\"0x7f01/; s/id=\"0x7fXX/id=\"0x7f$swap/" "$O/app-res/values/public.xml"
  res=(-S "$O/app-res")
else
  res=(-S src/main/res)
fi
pkgs=()
IFS=: read -ra cp <<<"$CP"
for jar in "${cp[@]}"; do
  aar=${jar%.jar}.aar; [ -f "$aar" ] || continue
  d=$O/aars/$(basename "${jar%.jar}")
  unzip -q -o "$aar" 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
  unzip -q -o "$aar" 'assets/*' -d "$O" 2>/dev/null || true
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res"); pkgs+=("$(pkg_of "$d/AndroidManifest.xml")")
done

# aapt1 has no <id name=".."/> tag (aapt2 syntax)
find "$O/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]*)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g'
# framework-res.apk is API 29: drop resource folders for API 30 and up
find "$O/aars" -mindepth 3 -maxdepth 3 -type d -path '*/res/*' -regex '.*-v3[0-9]\(-.*\)?' -exec rm -rf {} +
# aapt1 wants an id declared before @id/ refers to it
find "$O/aars" -path '*/res/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
# aapt1 knows no <macro> (aapt2): put each macro's value where it is used, then drop it
find "$O/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r grep -h '<macro name=' |
  sed -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1"|\2"|g; s|@macro/\1<|\2<|g#' >"$O/macros.sed"
find "$O/aars" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r sed -i -E -f "$O/macros.sed" -e '/<macro name=/d'
# aapt1 takes a percentage dimen only as a fraction item
find "$O/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
# aapt1 rejects a format given again for an android: attribute
find "$O/aars" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
# framework-res.apk is API 29: drop android: attributes it lacks (e.g. android:lStar)
aapt dump resources "$FW" | sed -n 's/.* android:attr\/\([A-Za-z0-9_]*\):.*/\1/p' | sort -u >"$O/fw-attrs"
find "$O/aars" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r grep -oh 'android:[A-Za-z0-9_]*' |
  sed 's/android://' | sort -u | comm -23 - "$O/fw-attrs" | while read -r a; do
  find "$O/aars" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e "/<(attr|item|public)[^>]*name=\"android:$a\"[^>]*\/>/d" \
    -e "/<item[^>]*name=\"android:$a\"[^>]*>[^<]*<\/item>/d" -e "s/ android:$a=\"[^\"]*\"//g"
done || true   # (xargs grep exits non-zero when some batch has no match)

[ ! -d src/main/assets ] || cp -r src/main/assets/. "$O/assets/"   # app assets win
# the ap_ is for tests only: its manifest = the app's + src/test/AndroidManifest-extra.xml (if any)
awk -v f=src/test/AndroidManifest-extra.xml '/<\/application>/ { while ((getline l < f) > 0) print l }
  { print }' src/main/AndroidManifest.xml >"$O/AndroidManifest.xml"
# the manifest merger's part that the runtime reads: every AAR's Firebase component registrar goes
# to one ComponentDiscoveryService (ML Kit's have their own service), and FirebaseInitProvider starts Firebase before the application
fbregs=$(cat "$O"/aars/*/AndroidManifest.xml 2>/dev/null | tr '\n' ' ' |
  grep -oE 'com\.google\.firebase\.components:[A-Za-z0-9_.$]+' | grep -v ':com\.google\.mlkit\.' | sort -u || true)
if [ -n "$fbregs" ]; then
  app=$(pkg_of src/main/AndroidManifest.xml)
  { echo "        <provider android:name=\"com.google.firebase.provider.FirebaseInitProvider\" android:authorities=\"$app.firebaseinitprovider\" android:exported=\"false\" android:initOrder=\"100\" />"
    echo '        <service android:name="com.google.firebase.components.ComponentDiscoveryService" android:exported="false">'
    for r in $fbregs; do
      echo "            <meta-data android:name=\"$r\" android:value=\"com.google.firebase.components.ComponentRegistrar\" />"
    done
    echo '        </service>'; } >"$O/firebase-components.xml"
  awk -v f="$O/firebase-components.xml" '/<\/application>/ { while ((getline l < f) > 0) print l }
    { print }' "$O/AndroidManifest.xml" >"$O/AndroidManifest.xml.tmp" && mv "$O/AndroidManifest.xml.tmp" "$O/AndroidManifest.xml"
fi
# res/values/public.xml pins the ids that the hand-written R.java files give: it must be current
bash tools/public-xml.sh "$O/public.xml"
cmp -s "$O/public.xml" src/main/res/values/public.xml ||
  { echo "aapt-res: src/main/res/values/public.xml is out of date: run tools/public-xml.sh" >&2; exit 1; }
# the app R packages that the code names (imported, written out, or its own package's R unimported)
# but that no source holds: aapt writes them too, with the same ids (Android-style nested classes)
src=(src/main/java); [ ! -d stubs ] || src+=(stubs)
apppkgs=$( {
  grep -rhoE '^import +[a-z][A-Za-z0-9_.]*\.R(\.[A-Za-z_][A-Za-z0-9_]*)?( +as +[A-Za-z_][A-Za-z0-9_]*)? *;? *$' "${src[@]}" |
    sed -E 's/^import +//; s/\.R([. ;].*)?$//'
  grep -rhoE '(^|[^A-Za-z0-9_.])([a-z][A-Za-z0-9_]*\.)+R\.[A-Za-z_]+\.[A-Za-z_]' --include=*.kt --include=*.java "${src[@]}" |
    sed -E 's/^[^a-z]//; s/\.R\..*//'
  grep -rlE '(^|[^A-Za-z0-9_.])R\.[A-Za-z_]+\.[A-Za-z_]' --include=*.kt --include=*.java "${src[@]}" |
    xargs -r grep -LE '^import .*\.R( |;|$)' |
    xargs -r -n 1 sed -n -E '0,/^ *package /s/^ *package +([A-Za-z0-9_.]+).*/\1/p'
} | sort -u | while read -r p; do
  [ "$p" != android ] && [ ! -f "src/main/java/${p//.//}/R.java" ] && [ ! -f "stubs/${p//.//}/R.java" ] &&
    ! printf '%s\n' "${pkgs[@]}" | grep -qxF "$p" && echo "$p"
done || true)
mapfile -t apppkgs <<<"$apppkgs"; [ -n "${apppkgs[0]}" ] || apppkgs=()
extra=$(IFS=:; echo "${pkgs[*]}${apppkgs[0]:+:}${apppkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$O/AndroidManifest.xml" "${res[@]}" -A "$O/assets" \
  -I "$FW" -J "$R" ${extra:+--extra-packages "$extra"} -F "$T/resources.ap_"

if [ -n "$swap" ]; then
  java tools/ResTypeSwap.java "$T/resources.ap_" "$T/resources.ap_.tmp" 0x01 "0x$swap"
  mv "$T/resources.ap_.tmp" "$T/resources.ap_"
  find "$R" -name R.java -print0 | xargs -0 -r sed -i -E \
    "s/0x7f01([0-9a-f]{4})/0x7fXX\1/g; s/0x7f$swap([0-9a-f]{4})/0x7f01\1/g; s/0x7fXX/0x7f$swap/g"
fi
# the styleables' android: attributes of APIs after framework-res's, which the libraries' code reads
java tools/StyleableAttrs.java "$R" "$O/aars"
java tools/ResKeyName.java "$T/resources.ap_" "$T/resources.ap_.tmp" com.google.firebase.crashlytics.mapping_file_id
mv "$T/resources.ap_.tmp" "$T/resources.ap_"
# a hand-written app R.java among the sources wins (keep its ids with res/values/public.xml)
p=$(pkg_of src/main/AndroidManifest.xml | tr . /)
[ ! -f "$T/selected-src/$p/R.java" ] || rm -f "$R/$p/R.java"
echo "aapt: ${#pkgs[@]} AAR res dirs, ${#apppkgs[@]} app R packages without an R.java"
