// Stand-in for Yandex Div: Div2View, the view a Div is shown in, with its variables (setVariable sets one)
// and the resolver that reads them.
package com.yandex.div.core.view2;

import android.content.Context;
import android.widget.FrameLayout;

import com.yandex.div.json.expressions.ExpressionResolver;

import java.util.HashMap;
import java.util.Map;

public class Div2View extends FrameLayout {
    public final Map<String, String> variables = new HashMap<>();
    private final ExpressionResolver expressionResolver = new ExpressionResolver(variables);

    public Div2View(Context context) {
        super(context);
    }

    public void setVariable(String name, String value) {
        variables.put(name, value);
    }

    public ExpressionResolver getExpressionResolver() {
        return expressionResolver;
    }
}
