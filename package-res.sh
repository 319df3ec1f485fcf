#!/usr/bin/env bash
# Packages src/main/AndroidManifest.xml and src/main/res with Debian's aapt into target/cafe.apk.
# The ids come from R.java, the only R, through a public.xml made from it (styles take back their dots).
# Also takes androidx.test:monitor's classes out of its aar, for the tests' class path.
# Usage: package-res.sh ANDROID_ALL_JAR MONITOR_AAR
set -euo pipefail
mkdir -p target/public/values target/monitor
awk '$4 == "class" { type = $5 }
  $3 == "int" { name = $4; if (type == "style") gsub("_", ".", name); sub(";", "", $6)
    printf "  <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, $6 }
  BEGIN { print "<resources>" } END { print "</resources>" }' \
  src/main/java/com/melmelin/cafe/R.java > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/public -S src/main/res -I "$1" -F target/cafe.apk
(cd target/monitor && jar xf "$2" classes.jar)
