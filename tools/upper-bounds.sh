#!/usr/bin/env bash
# Maven takes the nearest version, Gradle (which androidx is tested with) the highest.
# Lists every artifact where Maven picked a lower version than some path asks for, as
# <dependencyManagement> entries with the highest requested version. Paste, re-run until empty.
set -euo pipefail
cd "$(dirname "$0")/.."; mkdir -p target
mvn -B -Dstyle.color=never "$@" org.apache.maven.plugins:maven-enforcer-plugin:3.5.0:enforce \
    -Drules=requireUpperBoundDeps 2>&1 | sed 's/\x1b\[[0-9;]*m//g' >target/upper-bounds.log || true
awk '/Require upper bound dependencies error for/ { split($8, c, ":"); ga = c[1] ":" c[2]; want[ga] = 1 }
     /^\[ERROR\] *\+-/ { sub(/.*\+-/, ""); n = split($0, w, " "); for (i = 1; i <= n; i++) if (w[i] ~ /^[^:]+:[^:]+:[^:]+$/) { split(w[i], c, ":"); print c[1] ":" c[2] " " c[3] } }
     END { for (ga in want) print "WANT " ga }' target/upper-bounds.log |
  awk '$1 == "WANT" { want[$2] = 1; next } { v[$1] = v[$1] " " $2 }
       END { for (ga in want) print ga, v[ga] }' |
  while read -r ga vs; do
    max=$(printf '%s\n' $vs | sort -V | tail -1); g=${ga%%:*}; a=${ga#*:}
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$max</version></dependency>"
  done | sort
