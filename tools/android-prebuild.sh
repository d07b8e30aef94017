#!/usr/bin/env bash
# Android pre-build step, run by exec-maven-plugin at generate-sources (see pom.xml).
#  1. unpacks the AARs that Maven resolved (direct and transitive; maven-dependency-plugin's
#     build-classpath lists them, in class-path order) and explodes their classes.jar and
#     libs/*.jar into target/classes (main AARs) or target/test-classes (AARs that only the
#     tests use, e.g. androidx.test:monitor); those folders are on every class path
#  2. runs Debian's aapt (v1) over src/main/res and the main AARs' res folders:
#     - R.java for the manifest package and for the extra packages in $4 (all symbols),
#     - R.java for each AAR package with that library's own symbols (its R.txt) and the final
#       ids, as the Android Gradle Plugin does,
#     - values/public.xml pinning the ids of R classes committed to the sources (these are
#       compiled as they are and never regenerated),
#     - a resource APK, target/aapt/resources.ap_, that Robolectric loads (binary resources)
#  3. writes com/android/tools/test_config.properties (Robolectric's build-system API)
# usage: android-prebuild.sh BASEDIR BUILDDIR FRAMEWORK [EXTRA_PACKAGES [PINNED_PACKAGES]]
#   FRAMEWORK: an APK/jar, or a directory holding a framework's resources.arsc + AndroidManifest.xml
#   EXTRA_PACKAGES: colon-separated packages whose R class the code imports (full R, like the app's)
#   PINNED_PACKAGES: colon-separated packages whose committed R ids are pinned
set -euo pipefail
BASEDIR=$1; BUILD=$2; FRAMEWORK=$3; EXTRA=${4:-}; PINNED=${5:-}
AAPT=${AAPT:-aapt}
if ! command -v "$AAPT" >/dev/null; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null; then
    echo "android-prebuild: installing Debian's aapt and android-framework-res" >&2
    export DEBIAN_FRONTEND=noninteractive
    apt-get install -y -q aapt android-framework-res >/dev/null 2>&1 || { apt-get update -q >/dev/null && apt-get install -y -q aapt android-framework-res >/dev/null; }
  fi
  command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt" >&2; exit 1; }
fi
[ -e "$FRAMEWORK" ] || { echo "framework resources not found: $FRAMEWORK" >&2; exit 1; }

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
RES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
AARS=$BUILD/aars                # main.path, test.path (written by Maven), x/<name>/ (unpacked)
GEN=$BUILD/generated-sources/aapt
OUT=$BUILD/aapt
CFG=$BUILD/generated-test-resources/aapt/com/android/tools
CLASSES=$BUILD/classes
TEST_CLASSES=$BUILD/test-classes
mkdir -p "$CLASSES" "$TEST_CLASSES" "$CFG" "$AARS/x"

paths() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep -v '^[[:space:]]*$' || true; }
mapfile -t MAIN < <(paths "$AARS/main.path")
mapfile -t ALL < <(paths "$AARS/test.path")

x() { # x ZIP DIR: extract quietly, overwriting
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"
  else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi
}

# aapt (v1) predates some values.xml constructs that aapt2-era AARs contain:
#  <id name="x"/>                        -> <item type="id" name="x"/>
#  <attr format=".." name="android:x"/>  -> <attr name="android:x"/>   (no redefinition of android:x)
#  android:lStar (API 31)               -> dropped
#  <macro> and @macro/x                 -> the macro's value in place
#  <dimen>30%</dimen>                   -> a dimen item of format fraction
#  "@id/x" in layouts                   -> "@+id/x" (used before the layout defines it)
#  res folders for API 30 and above     -> dropped (the framework resources are API 29)
normalize() {
  [ -d "$1" ] || return 0
  # resources for API levels above the framework's (29) cannot link against it
  find "$1" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} +
  # an id used before the layout defines it: aapt v1 wants @+id there
  find "$1" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//g' \
    -e '/<attr name="android:lStar"\/>/d' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#'
  # Debian's framework resources (API 29) lack android:lStar, which androidx.core's colours use
  find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i -E 's/ android:lStar="[^"]*"//g'
  # <macro name="x">value</macro> (aapt2 only): put each value where @macro/x stands
  local script=$1/../macros.sed
  find "$1" -path '*/values*' -name '*.xml' -exec grep -ho '<macro name="[^"]*">[^<]*</macro>' {} + 2>/dev/null |
    sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1(["<])|\2\\1|g#' > "$script" || true
  if [ -s "$script" ]; then
    echo '/<macro name=/d' >> "$script"
    find "$1" -name '*.xml' -print0 | xargs -0 -r sed -i -E -f "$script"
  fi
  rm -f "$script"
}

# an unpacked AAR is kept while neither it nor this script (its normalize step) changed
SCRIPT_SUM=$(md5sum < "$0" | cut -c1-32)
unpack() { # unpack AAR -> prints its folder
  local aar=$1 d
  d=$AARS/x/$(basename "$aar" .aar)-$(printf '%s' "$aar" | md5sum | cut -c1-8)
  if [ "$(cat "$d/.unpacked" 2>/dev/null)" != "$aar $SCRIPT_SUM" ] || [ "$aar" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"; x "$aar" "$d"; normalize "$d/res"
    printf '%s' "$aar $SCRIPT_SUM" > "$d/.unpacked"
  fi
  echo "$d"
}

sig() { # signature of all inputs, to skip the work when nothing changed
  { echo "$*"; cat "$0"
    local p; for p in "$MANIFEST" "$RES" "$ASSETS" "$FRAMEWORK" "${ALL[@]}"; do
      [ -e "$p" ] && find "$p" -type f -printf '%p %s %T@\n' || true; done
    find "$BASEDIR/src/main/java" "$BASEDIR/src/main/kotlin" -name R.java -printf '%p %s %T@\n' 2>/dev/null || true
  } | md5sum | cut -d' ' -f1
}
SIG=$(sig "$@")

# 1. AARs -> class folders
main_dirs=()
declare -A is_main=()
for aar in "${MAIN[@]}"; do main_dirs+=("$(unpack "$aar")"); is_main[$aar]=1; done
if [ "$(cat "$CLASSES/.aar-classes" 2>/dev/null)" != "$SIG" ]; then
  # last to first, overwriting: where two AARs hold the same class, the first on the class path wins
  for ((i = ${#main_dirs[@]} - 1; i >= 0; i--)); do
    for j in "${main_dirs[$i]}"/classes.jar "${main_dirs[$i]}"/libs/*.jar; do [ -f "$j" ] && x "$j" "$CLASSES"; done
  done
  for ((i = ${#ALL[@]} - 1; i >= 0; i--)); do
    [ -n "${is_main[${ALL[$i]}]:-}" ] && continue
    d=$(unpack "${ALL[$i]}")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$TEST_CLASSES"; done
  done
  rm -f "$CLASSES/META-INF/MANIFEST.MF" "$TEST_CLASSES/META-INF/MANIFEST.MF"
  echo "$SIG" > "$CLASSES/.aar-classes"
fi

if [ "$(cat "$OUT/.sig" 2>/dev/null)" = "$SIG" ] && [ -f "$OUT/resources.ap_" ] && [ -d "$GEN" ]; then
  echo "android-prebuild: up to date"; exit 0
fi

# 2. aapt
rm -rf "$GEN" "$OUT"; mkdir -p "$GEN" "$OUT"
app_pkg=$(grep -o 'package="[^"]*"' "$MANIFEST" | head -1 | cut -d'"' -f2)
cp -r "$RES" "$OUT/app-res"; normalize "$OUT/app-res"   # aapt errors name this copy of src/main/res
res_args=(-S "$OUT/app-res")      # the first -S wins: app resources override the libraries'
asset_args=()
[ -d "$ASSETS" ] && asset_args+=(-A "$ASSETS")
lib_pkgs=()
declare -A lib_rtxt=()
for d in "${main_dirs[@]}"; do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  [ -d "$d/assets" ] && asset_args+=(-A "$d/assets")
  # library code refers to its own package's R class: an AAR with a non-empty R.txt needs one
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -z "$p" ] && continue
    [ -z "${lib_rtxt[$p]:-}" ] && lib_pkgs+=("$p")
    lib_rtxt[$p]="${lib_rtxt[$p]:-} $d/R.txt"
  fi
done

# R classes committed to the sources (fixed ids): compiled as they are, never regenerated
declare -A committed_r=()
while IFS= read -r f; do
  grep -qE 'static final int [A-Za-z_0-9]+ *= *(0x[0-9a-fA-F]+|[0-9]+)' "$f" || continue
  p=$(sed -n -E 's/^[[:space:]]*package[[:space:]]+([A-Za-z0-9_.]+).*/\1/p' "$f" | head -1)
  [ -n "$p" ] && committed_r[$p]="${committed_r[$p]:-} $f"
done < <(find "$BASEDIR/src/main/java" "$BASEDIR/src/main/kotlin" -name R.java 2>/dev/null | sort)
committed() { [ -n "${committed_r[$1]:-}" ]; }

full=()
IFS=: read -r -a extra <<< "$EXTRA"
for p in "${extra[@]}"; do
  { [ -z "$p" ] || [ "$p" = "$app_pkg" ] || committed "$p"; } && continue
  full+=("$p"); unset "lib_rtxt[$p]"
done
extra_pkgs=$(IFS=:; echo "${full[*]}")

# committed R classes whose ids the code reads at run time get them pinned (aapt v1 wants attr as
# the first type, so a committed R whose types are numbered otherwise cannot be pinned)
IFS=: read -r -a pin_pkgs <<< "$PINNED"
npin=0
if [ ${#pin_pkgs[@]} -gt 0 ]; then
  # pass 1 lists the resources that exist; then pin those that the committed R classes name
  mkdir -p "$OUT/pass1" "$OUT/pins/values"
  "$AAPT" package -f -m --auto-add-overlay -M "$MANIFEST" -I "$FRAMEWORK" "${res_args[@]}" \
    -J "$OUT/pass1" --output-text-symbols "$OUT/pass1" >/dev/null
  # shellcheck disable=SC2046
  awk '
    FNR == NR { if ($1 == "int") have[$2 " " $3] = 1; next }
    /class[[:space:]]+[A-Za-z_0-9]+/ { match($0, /class[[:space:]]+[A-Za-z_0-9]+/); t = substr($0, RSTART, RLENGTH); sub(/class[[:space:]]+/, "", t) }
    t != "" && t != "styleable" && t != "R" && match($0, /static final int [A-Za-z_0-9]+ *= *(0x[0-9a-fA-F]+|[0-9]+)/) {
      s = substr($0, RSTART, RLENGTH); sub(/static final int /, "", s); split(s, kv, /[[:space:]]*=[[:space:]]*/)
      id = kv[2]; if (id !~ /^0x/) id = sprintf("0x%08x", id + 0); id = tolower(id)
      k = t " " kv[1]
      if (!(k in have)) { absent++; next }
      if (k in pin) { if (pin[k] != id) conflict++; next }
      if (id in used) { conflict++; next }
      tb = substr(id, 5, 2)
      if ((t in tid) && tid[t] != tb) { conflict++; next }
      tid[t] = tb; pin[k] = id; used[id] = 1; order[++n] = k
    }
    END {
      print "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by android-prebuild.sh from committed R classes -->\n<resources>"
      for (i = 1; i <= n; i++) { split(order[i], tn, " "); printf "    <public type=\"%s\" name=\"%s\" id=\"%s\" />\n", tn[1], tn[2], pin[order[i]] }
      print "</resources>"
      printf "android-prebuild: pinned %d ids of committed R classes (%d not in the resources, %d conflicting)\n", n, absent, conflict > "/dev/stderr"
    }' "$OUT/pass1/R.txt" $(for p in "${pin_pkgs[@]}"; do printf '%s\n' "${committed_r[$p]:-}"; done) > "$OUT/pins/values/public.xml"
  npin=$(grep -c '<public ' "$OUT/pins/values/public.xml" || true)
  [ "$npin" -gt 0 ] && res_args=(-S "$OUT/pins" "${res_args[@]}")
fi

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" -I "$FRAMEWORK" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$GEN" ${extra_pkgs:+--extra-packages "$extra_pkgs"} \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"
if committed "$app_pkg"; then rm -f "$GEN/${app_pkg//.//}/R.java"; fi   # the committed one is used

# library R classes: the library's symbols (its R.txt) with the final ids (aapt's R.txt)
nlib=0
for p in "${lib_pkgs[@]}"; do
  { [ -z "${lib_rtxt[$p]:-}" ] || [ "$p" = "$app_pkg" ] || committed "$p"; } && continue
  mkdir -p "$GEN/${p//.//}"
  # shellcheck disable=SC2086
  awk -v pkg="$p" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; kind[$2 " " $3] = $1; next }
    { k = $2 " " $3
      if (k in seen) next; seen[k] = 1
      # android:lStar is dropped (see normalize): its index reads the lStar attribute of the library
      if (!(k in val) && $3 ~ /_android_lStar$/) { a = $3; sub(/_android_lStar$/, "_lStar", a); if (($2 " " a) in val) { val[k] = val[$2 " " a]; kind[k] = kind[$2 " " a] } }
      if (!(k in val)) { missing++; next }
      if (!($2 in cls)) { cls[$2] = 1; order[++nc] = $2 }
      body[$2] = body[$2] sprintf("        public static final %s %s = %s;\n", kind[k], $3, val[k]) }
    END {
      printf "/* Generated by android-prebuild.sh from the library R.txt and aapt ids. */\npackage %s;\n\npublic final class R {\n    private R() {}\n", pkg
      for (i = 1; i <= nc; i++) printf "\n    public static final class %s {\n        private %s() {}\n%s    }\n", order[i], order[i], body[order[i]]
      print "}"
      if (missing) printf "android-prebuild: %s: %d symbols of its R.txt have no resource\n", pkg, missing > "/dev/stderr"
    }' "$OUT/R.txt" ${lib_rtxt[$p]} > "$GEN/${p//.//}/R.java"
  nlib=$((nlib + 1))
done

# 3. Robolectric reads this from the test class path (RobolectricTestRunner -> DefaultManifestFactory)
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$app_pkg
PROPS
echo "$SIG" > "$OUT/.sig"
echo "android-prebuild: ${#main_dirs[@]} AARs; R for $app_pkg + ${#full[@]} extra packages (all symbols) + $nlib libraries (own symbols); $npin ids pinned; $(( ${#res_args[@]} / 2 )) res dirs -> $OUT/resources.ap_"
