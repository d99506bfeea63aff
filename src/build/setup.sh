#!/usr/bin/env bash
# One-time machine setup (CI calls it before mvn): Debian's aapt and the API 29 framework-res.apk.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -q && apt-get install -y -q aapt android-framework-res
fi
