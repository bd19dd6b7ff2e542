#!/usr/bin/env bash
# gen-r.sh - run by Maven (exec plugin, generate-sources): aapt-compiles src/main/res together
# with the res/ of every AAR on the runtime class path (found next to its converted jar in the
# local repository), writing R.java for the app and for each library package plus
# target/resources.ap_ for Robolectric.
# Usage: gen-r.sh <framework-res.apk> <r-source-dir> <out.ap_> <runtime class path>
set -euo pipefail
cd "$(dirname "$0")"
fw=$1 gen=$2 apk=$3 cp=$4
lib=target/aar-res; rm -rf "$lib" "$gen"; mkdir -p "$lib" "$gen"
S=(); P=()
IFS=: read -ra jars <<< "$cp"
for j in "${jars[@]}"; do
  base=${j%.jar}
  for aar in "$base.aar" "$base-release.aar"; do
    [ -f "$aar" ] || continue
    x="$lib/$(basename "$(dirname "$(dirname "$(dirname "$base")")")").$(basename "$base")"; mkdir -p "$x"
    (cd "$x" && unzip -qo "$aar" 'res/*' AndroidManifest.xml 2>/dev/null || true)
    [ -d "$x/res" ] || break
    # aapt (v1) predates two things AAR resources now use: <id name=".."/> in values, and
    # android:lStar (API 31; Debian's framework-res.apk is API 29).
    find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>##g' {} +
    S+=(-S "$x/res")
    pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
    # a library R the project keeps in its own sources (androidx.cardview) is not made again
    [ -f "src/main/java/${pk//.//}/R.java" ] || P+=("$pk")
    break
  done
done
# the push library's own R (its layouts and ids)
P+=(m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu)
extra=$(IFS=:; echo "${P[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J "$gen" -M src/main/AndroidManifest.xml \
  -S src/main/res "${S[@]}" ${extra:+--extra-packages "$extra"} -I "$fw" -F "$apk"
echo "gen-r: R.java for app + ${#P[@]} libraries"
