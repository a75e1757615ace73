# plain text layout, read by the LayoutBuilder in stubs/: type name left top width height (dip)
