#!/usr/bin/env bash
# setup.sh - installs what the build needs on a clean machine (Debian's aapt and framework-res.apk
# for R generation, unzip), then makes the AARs of the dependency graph resolvable (aar-deps.sh).
# Idempotent; extra arguments go on to Maven.
set -euo pipefail
cd "$(dirname "$0")"
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null ||
   [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq
  apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi
./aar-deps.sh "$@"
