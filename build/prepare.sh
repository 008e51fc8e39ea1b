#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the Android libraries that the pom copies to
# target/libs, putting their classes where kotlinc and Surefire see them (target/classes), and has
# Debian's aapt make R (the app's and each library's) and the resource APK that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/classes target/aars target/generated-sources/r
res_args=()
packages=()
for lib in target/libs/*; do
  name=$(basename "$lib")
  case "$lib" in
    *.jar) unzip -qqo "$lib" -d target/classes -x 'META-INF/MANIFEST.MF' 'META-INF/versions/*' ;;
    *.aar)
      dir=target/aars/${name%.aar}
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -qqo "$lib" -d "$dir" 'classes.jar' 'AndroidManifest.xml' 'res/*' || true
      [ -f "$dir/classes.jar" ] && unzip -qqo "$dir/classes.jar" -d target/classes -x 'META-INF/MANIFEST.MF'
      # Debian's aapt knows ids only in the older <item type="id"> form, and its framework has no android:lStar
      [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
        -e 's/<id name="\([^"]*\)"\s*\/>/<item type="id" name="\1"\/>/g' -e '/<attr name="android:lStar"\s*\/>/d' {} + \
        && res_args+=(-S "$dir/res")
      packages+=("$(grep -ao 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
      ;;
  esac
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -J target/generated-sources/r -F target/resources.ap_ \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra"
