// Small working replacement of the alert-dialog library (see SweetAlertDialog): the callback
// told which button closed the dialog.
package cn.pedant.SweetAlert.widget;

public interface Oku5f39u51fau8fd4u56de {

    void On取消();

    void On确定();
}
