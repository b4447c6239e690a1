package data.local
