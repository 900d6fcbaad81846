// Stand-in for Yandex Div: resolves expressions against a Div view's variables; here a plain
// variable lookup.
package com.yandex.div.json.expressions;

import java.util.Map;

public class ExpressionResolver {
    private final Map<String, String> variables;

    public ExpressionResolver(Map<String, String> variables) {
        this.variables = variables;
    }

    public String resolve(String name) {
        return variables.get(name);
    }
}
