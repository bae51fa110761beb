#!/usr/bin/env bash
# Build step (mvn generate-sources): unpacks the AARs that copy-dependencies put in target/aar and
# target/aar-test, puts their classes on the class paths and makes R with Debian's aapt.
set -e
cd target
mkdir -p aars generated-sources/r
for a in aar-test/*.aar; do
	unzip -qo "$a" classes.jar -d aars-test
	unzip -qo aars-test/classes.jar -d test-classes
done
res=
packages=
for a in aar/*.aar; do
	d=aars/$(basename "$a" .aar)
	unzip -qo "$a" -d "$d"
	for j in "$d"/classes.jar "$d"/libs/*.jar; do
		[ ! -f "$j" ] || unzip -qo "$j" -d classes
	done
	if [ -d "$d/res" ]; then
		# aapt 1 rejects <id name="x"/>
		sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' "$d"/res/values*/*.xml
		res="$res -S $d/res"
	fi
	packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
	-I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
	-A ../src/main/assets --extra-packages "${packages#:}" -J generated-sources/r -F app.ap_
