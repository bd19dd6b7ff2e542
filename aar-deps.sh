#!/usr/bin/env bash
# aar-deps.sh - make every Android AAR in this project's Maven dependency graph
# resolvable as a plain jar of the same coordinates.
#
# For each AAR found in `dependency:tree` it fetches the .aar, takes its
# classes.jar and installs it into the local repository as <a>-<v>.jar with a
# patched POM: <packaging>jar</packaging>, no <type>aar</type> (so the AAR's own
# AAR dependencies resolve as jars too) and exact ranges [v] / [v,v] turned into
# plain versions (Gradle writes them; Maven fails on conflicting ones). An artifact whose POM has packaging
# "pom" and optional dependencies (Gradle "multiple variants" publication, e.g.
# react-android; Kotlin-multiplatform roots also say "pom" but have none) is taken
# from its "release"-classified AAR and its dependencies are made non-optional.
# Repeats until the tree holds no unconverted AAR. Idempotent; rerun after
# changing dependencies. Extra Maven options (e.g. -Dmaven.repo.local=...) can
# be passed as arguments.
set -euo pipefail
cd "$(dirname "$0")"
MVN=(mvn -B -q -Dstyle.color=never "$@")
DEP=org.apache.maven.plugins:maven-dependency-plugin:3.8.1
W=target/aar-deps
rm -rf "$W"; mkdir -p "$W"
REPO=$("${MVN[@]}" org.apache.maven.plugins:maven-help-plugin:3.5.1:evaluate \
        -Dexpression=settings.localRepository -DforceStdout | sed 's/\x1b\[[0-9;]*m//g')

for pass in 1 2 3 4 5 6 7 8; do
  "${MVN[@]}" "$DEP:tree" -DoutputFile="$PWD/$W/tree.txt" >/dev/null
  : > "$W/todo"
  # tree lines: g:a:type[:classifier]:v:scope
  sed -e 's/^[-+|\\ ]*//' "$W/tree.txt" | tail -n +2 | while IFS=: read -r g a t c v s; do
    [ -z "${s:-}" ] && { s=$v; v=$c; c=; }
    d="$REPO/${g//.//}/$a/$v"
    grep -qs "^$a-$v.jar>=\$" "$d/_remote.repositories" && continue   # converted earlier
    pk=$(grep -o '<packaging>[^<]*</packaging>' "$d/$a-$v.pom" 2>/dev/null | head -1 | sed 's/<[^>]*>//g' || true)
    if [ "$t" = aar ] || [ "$pk" = aar ]; then echo "$g $a $v - $d" >> "$W/todo"
    elif [ "$t" = jar ] && [ "$pk" = pom ] && grep -qs '<optional>true</optional>' "$d/$a-$v.pom"
    then echo "$g $a $v release $d" >> "$W/todo"   # Gradle multi-variant Android library
    fi
  done
  sort -u -o "$W/todo" "$W/todo"
  [ -s "$W/todo" ] || { echo "aar-deps: done after $pass pass(es)"; exit 0; }
  echo "aar-deps: pass $pass: $(wc -l < "$W/todo") AAR(s)"

  # 1. fetch the .aar files (one Maven run; artifactItems are copied without version mediation)
  {
    echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId>'
    echo "<artifactId>aar-fetch</artifactId><version>$pass</version><packaging>pom</packaging>"
    echo '<build><plugins><plugin><groupId>org.apache.maven.plugins</groupId>'
    echo '<artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><executions>'
    echo '<execution><id>fetch</id><phase>validate</phase><goals><goal>copy</goal></goals><configuration>'
    echo "<outputDirectory>$PWD/$W/aar</outputDirectory><artifactItems>"
    while read -r g a v c d; do
      [ "$c" = - ] && cx= || cx="<classifier>$c</classifier>"
      echo "<artifactItem><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>aar</type>$cx</artifactItem>"
    done < "$W/todo"
    echo '</artifactItems></configuration></execution></executions></plugin></plugins></build></project>'
  } > "$W/fetch.xml"
  "${MVN[@]}" -f "$W/fetch.xml" validate >/dev/null

  # 2. classes.jar + patched POM, installed with one Maven run
  {
    echo '<project><modelVersion>4.0.0</modelVersion><groupId>local</groupId>'
    echo "<artifactId>aar-install</artifactId><version>$pass</version><packaging>pom</packaging>"
    echo '<build><plugins><plugin><groupId>org.apache.maven.plugins</groupId>'
    echo '<artifactId>maven-install-plugin</artifactId><version>3.1.2</version><executions>'
    n=0
    while read -r g a v c d; do
      n=$((n+1)); x="$PWD/$W/$g.$a-$v"; mkdir -p "$x"
      [ "$c" = - ] && f="$PWD/$W/aar/$a-$v.aar" || f="$PWD/$W/aar/$a-$v-$c.aar"
      (cd "$x" && jar xf "$f" classes.jar)
      [ -f "$x/classes.jar" ] || { mkdir -p "$x/e"; jar cf "$x/classes.jar" -C "$x/e" .; }  # AAR without code
      for lj in $(jar tf "$f" | grep -E '^libs/[^/]+\.jar$' || true); do   # jars bundled in the AAR
        (cd "$x" && jar xf "$f" "$lj" && mkdir -p m && cd m && jar xf "../$lj" && rm -f META-INF/MANIFEST.MF)
      done
      [ -d "$x/m" ] && jar uf "$x/classes.jar" -C "$x/m" .
      sed -e 's#<type>aar</type>##g' -e 's#<packaging>[^<]*</packaging>#<packaging>jar</packaging>#' \
          -e 's#<version>\[\([^],]*\)\(,\1\)\{0,1\}\]</version>#<version>\1</version>#g' \
          "$d/$a-$v.pom" > "$x/pom.xml"
      [ "$c" = - ] || sed -i 's#<optional>true</optional>##g' "$x/pom.xml"
      echo "<execution><id>i$n</id><phase>validate</phase><goals><goal>install-file</goal></goals>"
      echo "<configuration><file>$x/classes.jar</file><pomFile>$x/pom.xml</pomFile><packaging>jar</packaging></configuration></execution>"
    done < "$W/todo"
    echo '</executions></plugin></plugins></build></project>'
  } > "$W/install.xml"
  "${MVN[@]}" -f "$W/install.xml" validate >/dev/null
done
echo "aar-deps: still unconverted AARs after 8 passes" >&2; exit 1
