#!/usr/bin/env bash
# Called by the pom (generate-sources): puts each AAR's classes on the class path (the test-only
# androidx.test.monitor's on the test class path), then runs aapt once to make R for the app and for
# every library package, and the compiled resources (target/app.ap_) that Robolectric loads.
# $1: the framework resources to link against.
set -e
gen=target/generated-sources/r
mkdir -p $gen target/classes target/test-classes
res=''
pkgs=''
for a in target/aars/*.aar; do
  n=$(basename "$a" .aar)
  d=target/aar/$n
  out=target/classes
  case $n in *.monitor) out=target/test-classes ;; esac
  if [ ! -d "$d" ]; then
    mkdir -p "$d"
    (cd "$d" && jar xf "../../aars/$n.aar")
    (cd "$out" && jar xf "../aar/$n/classes.jar")
  fi
  [ "$out" = target/classes ] || continue
  pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -d "$d/res" ]; then res="$res -S $d/res"; fi
done
aapt package -f -m -J $gen -M src/main/AndroidManifest.xml -S src/main/res $res --auto-add-overlay \
  --extra-packages "${pkgs#:}" -I "$1" -F target/app.ap_
