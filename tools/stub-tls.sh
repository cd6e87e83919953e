#!/usr/bin/env bash
# The stand-in servers' own TLS key (a certificate for every host in stubs/hosts) and a trust
# store holding that certificate, made once per build directory with the JDK's keytool.
# Usage: tools/stub-tls.sh <project dir> <out dir>
set -euo pipefail
base=$1; out=$2
[ -f "$out/trust.p12" ] && exit 0
mkdir -p "$out"
san=$(grep -v '^#' "$base/stubs/hosts" | awk '{for (i = 2; i <= NF; i++) printf "dns:%s,", $i}')
keytool=${JAVA_HOME:+$JAVA_HOME/bin/}keytool
"$keytool" -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stubs \
  -ext "SAN=${san}ip:127.0.0.1" -keystore "$out/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
"$keytool" -exportcert -alias stub -keystore "$out/server.p12" -storepass changeit -file "$out/stub.cer"
"$keytool" -importcert -noprompt -alias stub -file "$out/stub.cer" -keystore "$out/trust.p12" -storetype PKCS12 -storepass changeit
