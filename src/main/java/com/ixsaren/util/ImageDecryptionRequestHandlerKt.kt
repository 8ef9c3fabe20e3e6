package com.ixsaren.util
