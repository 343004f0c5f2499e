#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. lays target/sources and target/stub-sources: links to every file under src/main/java and
#     stubs/ except those named in build/excluded.txt (the one exclusion list);
#  2. unpacks each AAR that maven-dependency-plugin copied to target/aars: classes.jar into
#     target/classes, res/ for aapt;
#  3. links src/main/res with the AARs' res/ through Debian's aapt, writing R.java for the app,
#     for each AAR's package and for the extra R packages the code imports, and the resource APK
#     that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
exec 9>target/.resources.lock
flock 9
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
EXTRA_R="com.karumi.dexter:com.razorpay:org.jitsi.meet.sdk"

# 1. the compile set: src/main/java into target/sources, stubs/ into target/stub-sources
#    (a listed path that starts with stubs/ is a stand-in left out)
list=$(grep -v '^\s*#' build/excluded.txt | sed '/^\s*$/d' || true)
printf '%s\n' "$list" | sort > $T/excluded-sorted.txt
for root in src/main/java:sources: stubs:stub-sources:stubs/; do
  IFS=: read -r src dest prefix <<< "$root"
  rm -rf "$T/$dest" && mkdir -p "$T/$dest"
  [ -d "$src" ] || continue
  (cd "$src" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed "s|^\./|$prefix|") | sort \
    | comm -23 - $T/excluded-sorted.txt | while read -r f; do
      rel=${f#"$prefix"}
      mkdir -p "$T/$dest/$(dirname "$rel")"
      ln -s "$PWD/$src/$rel" "$T/$dest/$rel"
    done
done

# 2. the AARs
mkdir -p $T/classes $T/aar-res
resdirs=()
packages=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
    if [ -d "$dir/res" ]; then
      # this aapt rejects <id name="x"/> in values files
      grep -rl '<id name=' "$dir/res" 2>/dev/null | xargs -r sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g'  || true
      # nor forward references to ids, nor an attribute named twice in one styleable
      find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
      python3 build/dedupe_styleables.py "$dir"/res/values/values.xml
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then resdirs+=(-S "$dir/res"); fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# 3. resources
extra=$(printf '%s:' "${packages[@]}")$EXTRA_R
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" "${assets[@]}" \
  -I $FRAMEWORK --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
