package app.handlers
