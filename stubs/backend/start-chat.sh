#!/bin/sh
# Starts prosody (the backend stand-in's XMPP server) in the background on 127.0.0.1:5222 with prosody.cfg.lua.
# First makes (once) a self-signed certificate for localhost under /tmp/ixsaren-chat, for prosody's TLS, and a PKCS12
# trust store holding it (truststore.p12, password "changeit") for test JVMs: javax.net.ssl.trustStore* properties.
CFG="$(cd "$(dirname "$0")" && pwd)/prosody.cfg.lua"
D=/tmp/ixsaren-chat
mkdir -p $D/data
if [ ! -f $D/truststore.p12 ]; then
  rm -f $D/localhost.key $D/localhost.crt
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=localhost -addext subjectAltName=DNS:localhost \
    -keyout $D/localhost.key -out $D/localhost.crt 2>/dev/null &&
  keytool -importcert -noprompt -alias localhost -file $D/localhost.crt -keystore $D/truststore.tmp -storetype PKCS12 \
    -storepass changeit >/dev/null 2>&1 && mv $D/truststore.tmp $D/truststore.p12 || { echo "certificate not made" >&2; exit 1; }
fi
if prosodyctl --config "$CFG" status >/dev/null 2>&1; then echo "prosody already running"; exit 0; fi
nohup prosody --config "$CFG" >$D/prosody.out 2>&1 &
for i in 1 2 3 4 5 6 7 8 9 10; do
  prosodyctl --config "$CFG" status >/dev/null 2>&1 && { echo "prosody running: 127.0.0.1:5222 (pid $(cat $D/prosody.pid))"; exit 0; }
  sleep 0.5
done
echo "prosody did not start; see $D/prosody.out" >&2; exit 1
