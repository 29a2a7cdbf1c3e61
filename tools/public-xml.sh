#!/usr/bin/env bash
# public-xml.sh [out]: writes the <public> list that pins every resource id a hand-written R.java
# under src/main/java gives (default out: src/main/res/values/public.xml; aapt-res.sh checks it).
# An id's type comes from its type byte (0x7fTTEEEE), not from the nested class's name
# (DimenRes, DrawableIds, Style ...). Ids may be decimal or hex, one or several to a statement, or
# set in a static block; StyleableIds (arrays and indexes) are left out. Fails when two R classes
# give one name two ids, or one id two names.
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-src/main/res/values/public.xml}
# the type bytes of this app's ids (the build that gave them numbered its types in this order)
types="1 anim 4 attr 6 color 7 dimen 8 drawable 9 font 10 id 11 integer 13 layout 15 menu 16 mipmap 17 navigation 19 raw 20 string 21 style 23 xml"
find src/main/java -name R.java | sort | xargs awk -v types="$types" '
  BEGIN { n = split(types, w, " "); for (i = 1; i < n; i += 2) T[w[i]] = w[i + 1]
          for (i = 0; i < 16; i++) H[sprintf("%x", i)] = i }
  function num(s,   n, i) { if (s !~ /^0[xX]/) return s + 0
    n = 0; s = tolower(substr(s, 3)); for (i = 1; i <= length(s); i++) n = n * 16 + H[substr(s, i, 1)]; return n }
  FNR == 1 { cls = "" }
  { line = $0; sub(/\/\/.*/, "", line) }
  match(line, /class [A-Za-z0-9_]+/) { cls = substr(line, RSTART + 6, RLENGTH - 6) }
  cls != "" && cls != "R" && cls != "StyleableIds" {
    while (match(line, /[A-Za-z_][A-Za-z0-9_]*[ \t]*=[ \t]*(0[xX][0-9a-fA-F]+|[0-9]+)/)) {
      m = substr(line, RSTART, RLENGTH); line = substr(line, RSTART + RLENGTH)
      name = m; sub(/[ \t]*=.*/, "", name); v = m; sub(/.*=[ \t]*/, "", v); id = num(v)
      if (id < 2130706432) continue                       # not an app id (0x7f000000)
      t = int((id - 2130706432) / 65536)
      if (!(t in T)) { print "public-xml: " FILENAME ": " name ": unknown type byte " t > "/dev/stderr"; bad = 1; continue }
      k = T[t] "/" name
      if ((k in ID) && ID[k] != id) { print "public-xml: " k " has two ids (" FILENAME ")" > "/dev/stderr"; bad = 1 }
      if ((id in NAME) && NAME[id] != k) { print "public-xml: id " id " is " NAME[id] " and " k > "/dev/stderr"; bad = 1 }
      ID[k] = id; NAME[id] = k
    }
  }
  END { if (bad) exit 1
    for (id in NAME) { split(NAME[id], a, "/"); printf "  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />\n", a[1], a[2], id } }' |
  sort -t'"' -k6 >"$out.lines"
{ echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<!-- Written by tools/public-xml.sh from the hand-written R.java files: do not edit. -->'
  echo '<resources>'; cat "$out.lines"; echo '</resources>'; } >"$out"
rm -f "$out.lines"
