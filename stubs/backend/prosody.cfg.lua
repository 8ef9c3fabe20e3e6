-- Prosody config for the backend stand-in's chat: loopback only, c2s with STARTTLS offered (not required) using
-- start-chat.sh's self-signed localhost certificate, data under /tmp/ixsaren-chat. No offline store: a push to an account
-- that is not signed in is dropped (the app catches up over REST), so no stale pushes wait for the next test run.
run_as_root = true
daemonize = false
pidfile = "/tmp/ixsaren-chat/prosody.pid"
data_path = "/tmp/ixsaren-chat/data"
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = {}
http_ports = {}
https_ports = {}
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
authentication = "internal_plain"
storage = "internal"
log = { info = "/tmp/ixsaren-chat/prosody.log" }
-- Test JVMs run side by side and sign the same accounts in with the app's one resource: a second sign-in gets a numbered
-- resource beside the first, instead of closing the first one's stream ("Replaced by new connection", prosody's default).
conflict_resolve = "increment"
modules_enabled = { "roster", "saslauth", "disco", "ping", "private", "vcard", "carbons", "admin_shell", "tls" }
modules_disabled = { "s2s" }
certificates = "/tmp/ixsaren-chat" -- localhost.crt and localhost.key, made by start-chat.sh
VirtualHost "localhost"
Component "conference.localhost" "muc"
