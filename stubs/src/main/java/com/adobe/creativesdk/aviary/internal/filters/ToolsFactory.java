// Stand-in for the image-editor SDK's tool list (the SDK is not served): the tools the project names.
package com.adobe.creativesdk.aviary.internal.filters;

public final class ToolsFactory {
    public enum Tools {
        CROP, ORIENTATION, OVERLAYS
    }

    private ToolsFactory() {
    }

    /**
     * The tool names an editor offers when the intent names none: every tool.
     */
    public static String[] getDefaultTools() {
        Tools[] tools = Tools.values();
        String[] names = new String[tools.length];
        for (int i = 0; i < tools.length; i++) {
            names[i] = tools[i].name();
        }
        return names;
    }
}
