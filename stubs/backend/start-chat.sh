#!/bin/sh
# Starts prosody (the backend stand-in's XMPP server) in the background on 127.0.0.1:5222 with prosody.cfg.lua.
CFG="$(cd "$(dirname "$0")" && pwd)/prosody.cfg.lua"
mkdir -p /tmp/ixsaren-chat/data
if prosodyctl --config "$CFG" status >/dev/null 2>&1; then echo "prosody already running"; exit 0; fi
nohup prosody --config "$CFG" >/tmp/ixsaren-chat/prosody.out 2>&1 &
for i in 1 2 3 4 5 6 7 8 9 10; do
  prosodyctl --config "$CFG" status >/dev/null 2>&1 && { echo "prosody running: 127.0.0.1:5222 (pid $(cat /tmp/ixsaren-chat/prosody.pid))"; exit 0; }
  sleep 0.5
done
echo "prosody did not start; see /tmp/ixsaren-chat/prosody.out" >&2; exit 1
