#!/usr/bin/env bash
# Installs the two Debian packages build/android.sh needs (aapt, and framework-res.apk to link against).
# The only machine setup the build needs; run it once per machine (CI: before `mvn -B test`).
set -euo pipefail
if command -v aapt >/dev/null 2>&1 && [ -f /usr/share/android-framework-res/framework-res.apk ]; then
    exit 0
fi
sudo=
if [ "$(id -u)" -ne 0 ]; then sudo=sudo; fi
$sudo apt-get update
DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y aapt android-framework-res
