#!/usr/bin/env bash
# Run before mvn (idempotent, ~1 s when nothing changed). For every artifact of the project's
# dependency graph whose .jar Maven cannot find, it downloads the .aar and installs its
# classes.jar (+ libs/*.jar) as <artifactId>-<version>.jar at the same coordinates in the
# local repository, beside the .aar (tools/aapt-res.sh reads res/ from there).
# Arguments go to every mvn call, e.g. -Dmaven.repo.local=/path.
set -euo pipefail
cd "$(dirname "$0")/.."
MVN=(mvn -B -q -Dstyle.color=never "$@")
W=$PWD/target/aar-prep; mkdir -p "$W"
# asked outside the project: the pom needs the extension installed below
REPO=$(cd "$W" && "${MVN[@]}" help:evaluate -Dexpression=settings.localRepository -DforceStdout |
       sed 's/\x1b\[[0-9;]*m//g')

# 0. the code-free build extension that maps type aar -> .jar (pom: <build><extensions>)
X=tools/aar-as-jar/META-INF/plexus/components.xml
if ! unzip -p "$REPO/local/android/aar-as-jar/1/aar-as-jar-1.jar" META-INF/plexus/components.xml \
     2>/dev/null | cmp -s - "$X"; then
  rm -f "$W/ext.jar"; jar --create --file "$W/ext.jar" -C tools/aar-as-jar .
  (cd "$W" && "${MVN[@]}" install:install-file -Dfile=ext.jar -Dpackaging=jar \
     -DgroupId=local.android -DartifactId=aar-as-jar -Dversion=1)
fi
stamp="$(cat pom.xml "$X" | sha256sum | cut -c1-16) $REPO"
if [ "$(cat "$W/stamp" 2>/dev/null)" = "$stamp" ] && xargs -r ls <"$W/installed" >/dev/null 2>&1
then exit 0; fi

# 1. the mediated graph (POMs only)  2. fetch all jars that exist (the AARs fail: expected)
"${MVN[@]}" dependency:tree -DoutputFile="$W/tree.txt" -DoutputType=text
"${MVN[@]}" dependency:resolve >"$W/resolve.log" 2>&1 || true
# 3. graph nodes whose .jar is still missing are AARs
sed '1d; s/^[| +\\-]*//; s/ .*//' "$W/tree.txt" | sort -u | while IFS=: read -r g a t v s x; do
  case "$t" in jar|aar) ;; *) continue ;; esac
  [ -z "$x" ] || { echo "aar-prep: skipped $g:$a:$t:$v:$s (classifier)" >&2; continue; }
  [ -f "$REPO/${g//.//}/$a/$v/$a-$v.jar" ] || echo "$g:$a:$v"
done >"$W/aars"
echo "aar-prep: $(wc -l <"$W/aars") AAR(s) to install"

if [ -s "$W/aars" ]; then
  # 4. download them with one mvn call
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>fetch</artifactId>'
    echo '<version>1</version><dependencies>'
    while IFS=: read -r g a v; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>"
      echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
    done <"$W/aars"
    echo '</dependencies></project>'; } >"$W/fetch.xml"
  "${MVN[@]}" -f "$W/fetch.xml" dependency:resolve
  # 5. install classes.jar (+ libs/*.jar merged) with the AAR's POM, one mvn call
  rm -rf "$W/jars"
  { echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId><artifactId>install</artifactId>'
    echo '<version>1</version><packaging>pom</packaging><build><plugins><plugin>'
    echo '<artifactId>maven-install-plugin</artifactId><version>3.1.3</version><executions>'
    i=0
    while IFS=: read -r g a v; do
      d=$REPO/${g//.//}/$a/$v; j=$W/jars/$g.$a-$v; mkdir -p "$j/m"; i=$((i+1))
      unzip -q -o "$d/$a-$v.aar" classes.jar 'libs/*.jar' -d "$j" 2>/dev/null || true
      if [ -f "$j/classes.jar" ] && ! ls "$j"/libs/*.jar >/dev/null 2>&1; then mv "$j/classes.jar" "$j/out.jar"
      else
        for k in "$j/classes.jar" "$j"/libs/*.jar; do
          [ ! -f "$k" ] || (cd "$j/m" && unzip -q -o "$k" && rm -f META-INF/MANIFEST.MF); done
        jar --create --file "$j/out.jar" -C "$j/m" .
      fi
      sed 's#<packaging>aar</packaging>#<packaging>jar</packaging>#' "$d/$a-$v.pom" >"$j/pom.xml"
      echo "<execution><id>i$i</id><phase>validate</phase><goals><goal>install-file</goal></goals><configuration>"
      echo "<file>$j/out.jar</file><pomFile>$j/pom.xml</pomFile><packaging>jar</packaging></configuration></execution>"
      echo "$d/$a-$v.jar" >>"$W/installed"
    done <"$W/aars"
    echo '</executions></plugin></plugins></build></project>'; } >"$W/install.xml"
  "${MVN[@]}" -f "$W/install.xml" validate
fi
touch "$W/installed"; echo "$stamp" >"$W/stamp"
