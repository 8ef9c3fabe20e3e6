-- Prosody config for the backend stand-in's chat: loopback only, plain c2s, data under /tmp/ixsaren-chat.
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
modules_enabled = { "roster", "saslauth", "disco", "ping", "private", "vcard", "offline", "carbons", "admin_shell" }
modules_disabled = { "s2s", "tls" }
certificates = "/tmp/ixsaren-chat"
VirtualHost "localhost"
Component "conference.localhost" "muc"
