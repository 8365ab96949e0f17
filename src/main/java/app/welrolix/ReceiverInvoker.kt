package app.welrolix
