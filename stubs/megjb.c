/* Stand-in for the native library megjb that CmApplication loads: it holds nothing, so loading it succeeds. */
