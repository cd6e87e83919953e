#!/usr/bin/env bash
# Makes R (for the app, every AAR and every R package the code imports) and resources.ap_ with
# Debian's aapt, and puts the AARs' classes on the class path (target/classes).
# Usage: tools/aapt.sh <project dir> <build dir>
set -euo pipefail
base=$1; out=$2
fw=/usr/share/android-framework-res/framework-res.apk
aars=$out/aar
gen=$out/generated-sources/r

# androidx.core 1.7.0 uses android:lStar, which API 29's framework-res lacks: a one-attribute include
if [ ! -f "$out/lstar/lstar.apk" ]; then
  mkdir -p "$out/lstar/res/values"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$out/lstar/AndroidManifest.xml"
  cat > "$out/lstar/res/values/public.xml" <<'XML'
<resources>
  <attr name="lStar" format="float"/>
  <public type="attr" name="lStar" id="0x0101055f"/>
</resources>
XML
  aapt package -f -x -M "$out/lstar/AndroidManifest.xml" -S "$out/lstar/res" -F "$out/lstar/lstar.apk"
fi

# each AAR unpacked once into aar/<name>
mkdir -p "$aars"
for f in "$out"/aar-files/*.aar; do
  d=$aars/$(basename "$f" .aar)
  [ -d "$d" ] || unzip -qo "$f" -d "$d"
done

# AAR classes go where javac, kotlinc and surefire all see them; target/classes is laid anew each
# build so that no class of a file that has left the build stays behind
rm -rf "$out/classes"; mkdir -p "$out/classes"
for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
  [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*'
  # a Kotlin library's top-level functions (core-ktx's extensions) resolve through its module file
  [ -f "$jar" ] && unzip -qo "$jar" 'META-INF/*.kotlin_module' -d "$out/classes" 2>/dev/null || true
done

res=(); pkgs=()
for d in "$aars"/*/; do
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs+=("$p")
done
# R packages the code imports (the stray com.example.buzztranslate.R keeps its own numbers)
app=$(grep -o 'package="[^"]*"' "$base/src/main/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
while read -r p; do
  [ "$p" != "$app" ] && [ "$p" != com.example.buzztranslate ] && pkgs+=("$p")
done < <(grep -rhoE '^import +[a-z0-9_.]+\.R;?$' "$out/src-in" "$base/stubs/java" 2>/dev/null | sed -E 's/^import +//; s/\.R;?$//' | sort -u)
# and the packages whose files read their own package's R without importing one
while read -r f; do
  grep -qE '^import +[a-z0-9_.]+\.R;?$' "$f" || pkgs+=("$(sed -nE 's/^package +([a-z0-9_.]+);?.*/\1/p' "$f" | head -1)")
done < <(grep -rlE '(^|[^.A-Za-z0-9_])R\.(string|layout|id|drawable|color|style|styleable|dimen|attr|array|integer)\.' "$out/src-in/com/zenvitec" 2>/dev/null)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" -A "$base/src/main/assets" "${res[@]}" \
  -I "$fw" -I "$out/lstar/lstar.apk" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_" > "$out/aapt.log" 2>&1 \
  || { cat "$out/aapt.log"; exit 1; }
