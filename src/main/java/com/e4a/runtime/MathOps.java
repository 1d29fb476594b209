/*
 * Exposes static numeric helpers to the runtime through the SimpleObject and SimpleFunction
 * annotations. Most are thin wrappers over java.lang.Math, beside Variant-based sign, min, max and
 * absolute-value helpers and an expression evaluator. The evaluator makes three passes over local
 * arrays: it splits the input into number and symbol tokens, reorders them into postfix form with
 * an operator stack, then evaluates that list with a second stack of numeric strings. No state is
 * kept between calls.
 */
package com.e4a.runtime;

import com.e4a.runtime.annotations.SimpleDataElement;
import com.e4a.runtime.annotations.SimpleFunction;
import com.e4a.runtime.annotations.SimpleObject;
import com.e4a.runtime.variants.IntegerVariant;
import com.e4a.runtime.variants.Variant;

import java.math.BigDecimal;
import java.util.Stack;

import obfuse.NPStringFog;

@SimpleObject
public final class MathOps {

    /**
     * Private constructor, because every member is static.
     */
    private MathOps() {}

    @SimpleDataElement
    public final static double PI = Math.PI;

    @SimpleDataElement
    public final static double E = Math.E;

    @SimpleFunction
    public static int 取符号(double num){
        // Math.signum yields -1.0, 0.0 or 1.0 (NaN for NaN, which casts to 0), so the result is
        // -1, 0 or 1.
        return (int)Math.signum(num);
    }

    @SimpleFunction
    public static long 取整(Variant num){
        // Conversion is whatever the Variant's own getLong does.
        return num.getLong();
    }

    @SimpleFunction
    public static int 取随机数(int num1, int num2){
        // Inclusive range: for 3 and 5, a random value in [0,1) times 3 plus 3 lies in [3,6) and
        // casts to 3, 4 or 5. A reversed range or any negative bound returns -1.
        return num1 <= num2 && num1 >=0 && num2 >= 0 ? (int)(Math.random()*(num2-num1+1)+num1) : -1;
    }

    @SimpleFunction
    public static Variant 取绝对值(Variant num){
        // Negates by multiplying by -1 only when the value compares below zero, so zero and
        // positive inputs are returned as the same object.
        return num.cmp(IntegerVariant.getIntegerVariant(0)) < 0 ? num.mul(IntegerVariant.getIntegerVariant(-1)) : num;
    }

    @SimpleFunction
    public static double 四舍五入(double v, int scale){
        // Building from String.valueOf keeps the short decimal form: 2.675 becomes exactly 2.675,
        // so scale 2 with HALF_UP gives 2.68, whereas new BigDecimal(2.675) would expand the
        // binary value and round to 2.67.
        BigDecimal b = new BigDecimal(String.valueOf(v));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @SimpleFunction
    public static Variant 取最小值(Variant num1, Variant num2){
        num1.getDouble();
        num2.getDouble();
        // On a tie (cmp returns 0) the second argument is returned.
        return num1.cmp(num2) >=0 ? num2 : num1;
    }

    @SimpleFunction
    public static Variant 取最大值(Variant num1, Variant num2){
        num1.getDouble();
        num2.getDouble();
        // On a tie the first argument is returned.
        return num1.cmp(num2) < 0 ? num2 : num1;
    }

    @SimpleFunction
    public static double Atn2(double x, double y){
        // The first parameter goes to Math.atan2 as its ordinate; the result is in radians within
        // [-π, π].
        return Math.atan2(x, y);
    }

    @SimpleFunction
    public static double 求余弦(double num){
        return Math.cos(num);
    }

    @SimpleFunction
    public static double 求正弦(double num){
        return Math.sin(num);
    }

    @SimpleFunction
    public static double 求正切(double num){
        return Math.tan(num);
    }

    @SimpleFunction
    public static double 求反余弦(double num){
        // Inputs outside [-1, 1] give NaN.
        return Math.acos(num);
    }

    @SimpleFunction
    public static double 求反正弦(double num){
        // Inputs outside [-1, 1] give NaN.
        return Math.asin(num);
    }

    @SimpleFunction
    public static double 求反正切(double num){
        return Math.atan(num);
    }

    @SimpleFunction
    public static double 求平方根(double num){
        // Negative inputs give NaN.
        return Math.sqrt(num);
    }

    @SimpleFunction
    public static double 求自然对数(double num){
        // Zero gives negative infinity and negative inputs give NaN.
        return Math.log(num);
    }

    @SimpleFunction
    public static double 求反对数(double num){
        // Returns e raised to num, the inverse of the natural logarithm above.
        return Math.exp(num);
    }

    @SimpleFunction
    public static double 角度转弧度(double degrees){
        return Math.toRadians(degrees);
    }

    @SimpleFunction
    public static double 弧度转角度(double radians){
        return Math.toDegrees(radians);
    }

    @SimpleFunction
    public static double 求余数(double a,double b){
        // Java's % keeps the dividend's sign: -7 % 3 is -1, and a zero divisor gives NaN rather
        // than an exception.
        return a % b;
    }

    @SimpleFunction
    public static double 表达式计算(String str){
        // i scans str, size counts tokens in subB, p counts postfix entries in subA, and f flags a
        // pending unary minus.
        int i=0, size=0, p=0, f=0;
        double right, left;
        String t1;
        Stack<String> s=new Stack<String>();
        // Arrays sized to the input length are large enough because each token consumes at least
        // one character.
        String subA[]=new String[str.length()];
        String subB[]=new String[str.length()];
        //以下为将原始字符串中数字，运算符分离
        while (i<str.length()) {
            t1=NPStringFog.decode("");
            switch(str.charAt(i)){
                case '+':
                    t1+='+';
                    subB[size]=t1;
                    size++;
                    i++;
                    break;
                case '-':
                    // A minus at the start or right after '(' is unary: it emits no token, only
                    // sets f so the next number gets a leading '-'. For "(-3)" the tokens are "(",
                    // "-3", ")".
                    if (i > 0 && str.charAt(i-1)=='(') {
                        f=1;
                        i++;
                    } else if (i == 0) {
                        f=1;
                        i++;
                    } else {
                        t1+='-';
                        subB[size]=t1;
                        size++;
                        i++;
                    }
                    break;
                case '*':
                    t1+='*';
                    subB[size]=t1;
                    size++;
                    i++;
                    break;
                case '/':
                    t1+='/';
                    subB[size]=t1;
                    size++;
                    i++;
                    break;
                case '(':
                    t1+='(';
                    subB[size]=t1;
                    size++;
                    i++;
                    break;
                case ')':
                    t1+=')';
                    subB[size]=t1;
                    size++;
                    i++;
                    break;
                // 'K' and 'C' are kept as single-character tokens; their meaning comes from the
                // later passes.
                case 'K':
                    t1+='K';
                    subB[size]=t1;
                    size++;
                    i++;
                    break;
                case 'C':
                    t1+='C';
                    subB[size]=t1;
                    size++;
                    i++;
                    break;
                default:
                    char ch = str.charAt(i);
                    // Collects a run of digits and dots; at the end of the input ch is set to '=',
                    // which is neither digit nor dot, so the loop stops. "12.5+3" yields "12.5"
                    // here.
                    while ((ch >= '0' && ch <= '9') || ch == '.') {
                        t1 += ch;
                        i++;
                        if (i < str.length()) {
                            ch = str.charAt(i);
                        }
                        else {
                            ch = '=';
                        }
                    }
                    if (t1.length() == 0) { // 空格等无法识别的字符跳过
                        i++;
                        break;
                    }
                    // The pending sign is applied to this one number and then cleared.
                    if (f==1) {
                        t1 = '-' + t1;
                        f = 0;
                    }
                    subB[size]=t1;
                    size++;
                    break;
            }
        }
        //以下为转换为后缀表达式
        i=0;p=0;
        // Each branch compares the token with a fixed symbol. Operator branches pop stacked
        // entries into the output until the top is one of their stop symbols, then push
        // themselves; three branches push straight away; one pops until its stop symbol and drops
        // it; any other token is an operand copied straight to the output.
        while ( i < size ) {
            if (subB[i].equals(NPStringFog.decode(""))) {
                while (s.empty()==false&&s.peek().equals(NPStringFog.decode(""))==false){
                    subA[p] = s.pop();
                    p++;
                }
                s.push(subB[i]);
                i++;
                continue;
            }
            if (subB[i].equals(NPStringFog.decode(""))) {
                while (s.empty()==false&&s.peek().equals(NPStringFog.decode(""))==false){
                    subA[p] = s.pop();
                    p++;
                }
                s.push(subB[i]);
                i++;
                continue;
            }
            if (subB[i].equals(NPStringFog.decode(""))) {
                while (s.empty()==false&&s.peek().equals(NPStringFog.decode(""))==false&&s.peek().equals(NPStringFog.decode(""))==false
                    &&s.peek().equals(NPStringFog.decode(""))==false){
                    subA[p] = s.pop();
                    p++;
                }
                s.push(subB[i]);
                i++;
                continue;
            }
            if (subB[i].equals(NPStringFog.decode(""))) {
                while (s.empty()==false&&s.peek().equals(NPStringFog.decode(""))==false&&s.peek().equals(NPStringFog.decode(""))==false
                    &&s.peek().equals(NPStringFog.decode(""))==false){
                    subA[p] = s.pop();
                    p++;
                }
                s.push(subB[i]);
                i++;
                continue;
            }
            if (subB[i].equals(NPStringFog.decode(""))) {
                s.push(subB[i]);
                i++;
                continue;
            }
            if (subB[i].equals(NPStringFog.decode(""))) {
                s.push(subB[i]);
                i++;
                continue;
            }
            if (subB[i].equals(NPStringFog.decode(""))) {
                s.push(subB[i]);
                i++;
                continue;
            }
            if (subB[i].equals(NPStringFog.decode(""))) {
                // Stack.pop on an empty stack throws EmptyStackException, so an unmatched closing
                // token propagates that exception.
                t1=s.pop();
                while (t1.equals(NPStringFog.decode(""))==false){
                    subA[p]=t1;
                    p++;
                    t1=s.pop();
                }
                i++;
                continue;
            }
            subA[p]=subB[i];
            p++;
            i++;
        }
        // Operators still stacked go to the output in pop order.
        while (s.isEmpty()==false){
            subA[p++]=s.pop();
        }
        //以下为计算后缀表达式
        Stack<String> s2=new Stack<String>();
        String temp1;
        String temp2;
        // Binary branches pop the right operand first, then the left, so order matters: with
        // postfix 8 then 2, the subtracting branch pushes 8 - 2 = 6 and the dividing branch 8 / 2
        // = 4.
        for(i=0;i<p;i++){
            if (subA[i].equals(NPStringFog.decode(""))) {
                temp1 = s2.pop();
                temp2 = s2.pop();
                right = Double.parseDouble(temp1);
                left = Double.parseDouble(temp2);
                s2.push(Double.toString(left + right));
            } else if (subA[i].equals(NPStringFog.decode(""))) {
                temp1 = s2.pop();
                temp2 = s2.pop();
                right = Double.parseDouble(temp1);
                left = Double.parseDouble(temp2);
                s2.push(Double.toString(left - right));
            } else if (subA[i].equals(NPStringFog.decode(""))) {
                temp1 = s2.pop();
                temp2 = s2.pop();
                right = Double.parseDouble(temp1);
                left = Double.parseDouble(temp2);
                s2.push(Double.toString(left * right));
            } else if (subA[i].equals(NPStringFog.decode(""))) {
                temp1 = s2.pop();
                temp2 = s2.pop();
                right = Double.parseDouble(temp1);
                left = Double.parseDouble(temp2);
                // Double division by zero yields Infinity or NaN, not an exception.
                s2.push(Double.toString(left / right));
            } else if (subA[i].equals(NPStringFog.decode(""))) {
                // Unary branches pop a single value: this one squares it and the next takes its
                // square root.
                temp1 = s2.pop();
                right = Double.parseDouble(temp1);
                s2.push(Double.toString(right*right));
            } else if (subA[i].equals(NPStringFog.decode(""))) {
                temp1 = s2.pop();
                right = Double.parseDouble(temp1);
                s2.push(Double.toString(Math.sqrt(right)));
            } else {
                // Operands stay strings until consumed; a token that is not a number throws
                // NumberFormatException when parsed.
                s2.push(subA[i]);
            }
        }
        // Empty input returns 0; only the top value is returned, and anything left beneath it is
        // ignored.
        if (s2.empty()) {
            return 0;
        } else {
            temp1 = s2.pop();
            right = Double.parseDouble(temp1);
            return right;
        }
    }
}
