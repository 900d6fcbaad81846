#!/usr/bin/env bash
# Maven puts no AAR on a class path: this takes each AAR's classes.jar into the class folder and, as
# Android's build does for libraries, writes the library's R class from its R.txt (ids made unique here).
# usage: aars.sh <folder of .aar files> <class folder> <generated source folder>
set -euo pipefail
aars=$1 classes=$2 gen=$3
mkdir -p "$classes" "$gen"
lib=0
for a in "$aars"/*.aar; do
  unzip -q -o -p "$a" classes.jar > "$aars/classes.jar"
  unzip -q -o "$aars/classes.jar" -d "$classes"
  unzip -l "$a" R.txt > /dev/null 2>&1 || continue
  pkg=$(unzip -p "$a" AndroidManifest.xml | grep -o 'package="[^"]*"' | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && [ -n "$(unzip -p "$a" R.txt)" ] || continue
  mkdir -p "$gen/${pkg//.//}"
  lib=$((lib + 1))
  unzip -p "$a" R.txt | awk -v pkg="$pkg" -v base=$((0x7f800000 + 0x10000 * lib)) '
    { v = $4; for (i = 5; i <= NF; i++) v = v " " $i
      if ($1 == "int[]") v = "new int[]" v; else if (v == "0x0") v = sprintf("0x%x", base + n++)
      if (!($2 in f)) order[++k] = $2
      f[$2] = f[$2] "    public static " $1 " " $3 " = " v ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (i = 1; i <= k; i++) print "  public static final class " order[i] " {\n" f[order[i]] "  }"
          print "}" }' > "$gen/${pkg//.//}/R.java"
done
